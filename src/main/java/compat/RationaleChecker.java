/*
 * Reports whether the system advises explaining the storage read permission before asking for it
 * again.
 */
package compat;

import android.app.Activity;

public final class RationaleChecker {
    public static boolean shouldShowRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
    }
}

/*
 * Returns the activity's grant state for READ_EXTERNAL_STORAGE, a check that needs API 23.
 */
package app.download;

import android.app.Activity;

public final class PermissionCheck {
    public static int getPermissionState(Activity act) {
        return act.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }
}

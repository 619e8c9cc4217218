/*
 * Reports whether the system advises explaining the notification permission before asking for it
 * again.
 */
package app.push;

import android.app.Activity;

public final class PermissionRationale {
    public static boolean shouldShow(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}

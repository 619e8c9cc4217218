/*
 * Tracks the notification-permission flow for one activity. hasPermission reports whether posting
 * is already allowed, and proceed runs the caller's continuation. The static asked and declined
 * flags are shared by every instance, and SkipPermissionListener sets declined.
 */
package app.push;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class NotificationPermissionHelper {
    /**
     * Static, so the one prompt and one decline count for the whole process.
     */
    public static boolean asked;
    public static boolean declined;
    public final Activity activity;
    public final Runnable onProceed;

    public NotificationPermissionHelper(Activity activity, Runnable onProceed) {
        this.activity = activity;
        this.onProceed = onProceed;
    }

    /**
     * Below API 33 notifications need no runtime permission.
     */
    public final boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public final void proceed() {
        onProceed.run();
    }
}

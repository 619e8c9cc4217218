/*
 * Sends a runtime permission request with request code 1. Below API 23 there is no runtime
 * request, so nothing is asked.
 */
package app.push;

import android.app.Activity;
import android.os.Build;

public final class PermissionRequester {
    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, 1);
        }
    }
}

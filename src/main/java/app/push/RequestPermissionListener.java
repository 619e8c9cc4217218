/*
 * Dialog button handler that asks for the notification permission on the helper's activity. The
 * answer arrives later through the activity's permission result callback, not here.
 */
package app.push;

import android.content.DialogInterface;

public final class RequestPermissionListener implements DialogInterface.OnClickListener {
    public final NotificationPermissionHelper helper;

    public RequestPermissionListener(NotificationPermissionHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
        PermissionRequester.requestPermissions(helper.activity, new String[]{"android.permission.POST_NOTIFICATIONS"});
    }
}

/*
 * Dialog button handler for declining the notification prompt. It marks the decline for the whole
 * process and lets the helper's continuation run without any permission request.
 */
package app.push;

import android.content.DialogInterface;

public final class SkipPermissionListener implements DialogInterface.OnClickListener {
    public final NotificationPermissionHelper helper;

    public SkipPermissionListener(NotificationPermissionHelper helper) {
        this.helper = helper;
    }

    /**
     * Records the decline, so later resumes go on without asking.
     */
    public void onClick(DialogInterface dialog, int which) {
        NotificationPermissionHelper.declined = true;
        helper.proceed();
    }
}

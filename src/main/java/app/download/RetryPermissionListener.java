/*
 * Positive button of the rationale dialog. It clears the shared flag before re-requesting storage
 * read permission, so a later runIfPermitted call may open a dialog again.
 */
package app.download;

import android.content.DialogInterface;
import android.os.Build;

import app.push.PermissionRequester;

public final class RetryPermissionListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissionHelper;

    public RetryPermissionListener(StoragePermissionHelper stp) {
        permissionHelper = stp;
    }

    /**
     * Clears the shared dialog flag, then asks again for READ_EXTERNAL_STORAGE through
     * PermissionRequester with the activity.
     */
    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.dialogShown = false;
        // The request is only made on API 23 and later, where runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionHelper.dialogShown) {
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            PermissionRequester.requestPermissions(permissionHelper.activity, permissions);
        }

    }
}

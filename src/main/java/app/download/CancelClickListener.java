/*
 * Button handler for the rationale dialog's Cancel button: clears the shared dialog flag, so a
 * later permission check may show a dialog again, then finishes the activity.
 */
package app.download;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissionHelper;

    public CancelClickListener(StoragePermissionHelper stp) {
        permissionHelper = stp;
    }

    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.dialogShown = false;
        permissionHelper.activity.finish();
    }
}

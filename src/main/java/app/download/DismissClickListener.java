/*
 * Button handler for Cancel in the settings dialog: like the rationale dialog's Cancel, it resets
 * the shared dialog flag and finishes the activity.
 */
package app.download;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissionHelper;

    public DismissClickListener(StoragePermissionHelper stp) {
        permissionHelper = stp;
    }

    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.dialogShown = false;
        permissionHelper.activity.finish();
    }
}

/*
 * Positive button of the dialog shown when no rationale is due. It clears the shared dialog flag
 * and opens this app's details screen in system settings, where the user can grant the permission
 * by hand.
 */
package app.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final StoragePermissionHelper permissionHelper;

    public SettingsClickListener(StoragePermissionHelper stp) {
        permissionHelper = stp;
    }

    public void onClick(DialogInterface dialog, int which) {
        permissionHelper.dialogShown = false;
        Intent myAppSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", permissionHelper.activity.getPackageName(), (String) null));
        // NEW_TASK lets the settings screen start in a task of its own.
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissionHelper.activity.startActivity(myAppSettings);
    }
}

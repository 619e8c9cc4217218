/*
 * Gates work behind read access to external storage. hasPermission treats devices below API 23 and
 * a granted permission as allowed; otherwise it tries to read the public directory named by path.
 * runIfPermitted runs the task when access is allowed, or else shows one of two dialogs, and their
 * button listeners reset the static dialogShown flag.
 */
package app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import compat.RationaleChecker;

public final class StoragePermissionHelper {
    /**
     * Static, so it is shared by every helper: while it is true, no further dialog is opened.
     */
    public static boolean dialogShown;
    public final Activity activity;
    public final String path;

    public StoragePermissionHelper(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public final boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (PermissionCheck.getPermissionState(activity) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Without a grant, a readable public directory still counts as access; any exception
            // counts as no access.
            try {
                File file = Environment.getExternalStoragePublicDirectory(path);
                return file.canRead();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public final void runIfPermitted(Runnable r) {
        if (hasPermission()) {
            r.run();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !dialogShown) {
            boolean showRationale = RationaleChecker.shouldShowRationale(activity);
            dialogShown = true;
            AlertDialog.Builder builder;
            // When a rationale is due, OK asks for the permission again; otherwise Settings sends
            // the user to app settings. Both Cancel buttons finish the activity.
            if (showRationale) {
                builder = new AlertDialog.Builder(activity).setTitle("Permissions Required").setMessage("Please give read permissions to read downloaded file list").setPositiveButton("OK", new RetryPermissionListener(this));
                builder = builder.setNegativeButton("Cancel", new CancelClickListener(this));
            } else {
                builder = new AlertDialog.Builder(activity).setTitle("Permissions Required").setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.").setPositiveButton("Settings", new SettingsClickListener(this));
                builder = builder.setNegativeButton("Cancel", new DismissClickListener(this));
            }
            builder.setCancelable(false).create().show();
        }
    }
}

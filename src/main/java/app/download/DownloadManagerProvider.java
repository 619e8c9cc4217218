/*
 * Looks up the DownloadManager system service by class, a call that needs API 23.
 */
package app.download;

import android.app.Activity;

public final class DownloadManagerProvider {
    public static Object getDownloadManager(Activity act) {
        return act.getSystemService(android.app.DownloadManager.class);
    }
}

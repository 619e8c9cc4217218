/*
 * Hands video downloads to the system DownloadManager. It keeps static, shared state: the id of
 * each enqueued request, and a map from that id back to its VideoItem. It also formats byte counts
 * for display.
 */
package app.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class Downloader {
    public static final ArrayList<Long> enqueuedIds = new ArrayList<>();
    public static final HashMap<Long, VideoItem> downloadsById = new HashMap<>();
    public static final String moviesDir = Environment.DIRECTORY_MOVIES;
    public final DownloadManager downloadManager;

    public Downloader(Activity activity) {
        // On API 23 and later the service is fetched by class; older versions look it up by its
        // string name.
        downloadManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (DownloadManager) DownloadManagerProvider.getDownloadManager(activity) : (DownloadManager) activity.getSystemService("download");
    }

    /**
     * Divides by the largest binary unit that fits and drops the remainder: 1536 gives "1 KB" and
     * 5000000 gives "4 MB". Negative counts fall through to "<n> Bytes".
     */
    public static String formatBytes(long bytes) {
        if (bytes >= 0L && bytes < 1024L) {
            return bytes + " B";
        } else if (bytes >= 1024L && bytes < 1048576L) {
            return bytes / 1024L + " KB";
        } else if (bytes >= 1048576L && bytes < 1073741824L) {
            return bytes / 1048576L + " MB";
        } else if (bytes >= 1073741824L && bytes < 1099511627776L) {
            return bytes / 1073741824L + " GB";
        } else {
            return bytes >= 1099511627776L ? bytes / 1099511627776L + " TB" : bytes + " Bytes";
        }
    }

    public final void enqueue(VideoItem video) {
        String urlString = video.url;
        String fileName = video.getFileNameWithExt();
        Uri uri = Uri.parse(urlString);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File f = new File(urlString);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String desiredFileName = f.getName();
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(desiredFileName);
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtensionFromUrl);
        request.setMimeType(mimeType == null || mimeType.isEmpty() ? "*/*" : mimeType);
        if (fileName.isEmpty()) {
            fileName = urlString.substring(urlString.lastIndexOf('/') + 1);
        }

        request.setTitle(fileName);
        // The notification stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved under the public Movies directory, using the title as its file name.
        request.setDestinationInExternalPublicDir(moviesDir, fileName);
        long id = downloadManager.enqueue(request);
        // Both static collections gain an entry for every enqueued download, and nothing in this
        // class removes them.
        enqueuedIds.add(id);
        downloadsById.put(id, video);
    }
}

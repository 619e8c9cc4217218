/*
 * Reads the activity's downloadHelper and videoInfo at click time, so both must be set before the
 * button is tapped. After enqueueing, this screen is replaced by the file list and kept off the
 * back stack.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.FileListActivity;
import com.elravia.videosfplayer.WebDownloadActivity;

public final class StartDownloadListener implements View.OnClickListener {
    public final WebDownloadActivity activity;

    public StartDownloadListener(WebDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Queues the download and shows it in the file list.
     */
    public void onClick(View v) {
        activity.downloadHelper.enqueue(activity.videoInfo);
        activity.startActivity(new Intent(activity, FileListActivity.class));
        activity.finish();
    }
}

/*
 * Click handler on the file list screen that opens the download screen on top of it. The file list
 * is not finished, so going back returns to it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.DownloadActivity;
import com.elravia.videosfplayer.FileListActivity;

public final class OpenDownloadListener implements View.OnClickListener {
    public final FileListActivity activity;

    public OpenDownloadListener(FileListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DownloadActivity.class));
    }
}

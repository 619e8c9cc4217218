/*
 * Back button handler for the file list screen; any click on it closes that activity.
 */
package app.ui.handlers;

import android.view.View;

import com.elravia.videosfplayer.FileListActivity;

public final class FileListBackListener implements View.OnClickListener {
    public final FileListActivity activity;

    public FileListBackListener(FileListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}

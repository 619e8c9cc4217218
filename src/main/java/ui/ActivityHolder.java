/*
 * Only stores the file list activity for the adapter callback; it adds no behaviour beyond holding
 * that reference.
 */
package ui;

import com.elravia.videosfplayer.FileListActivity;

import app.download.DownloadListAdapter;

/**
 * Gives the list adapter's rows the activity they open screens from.
 */
public final class ActivityHolder implements DownloadListAdapter.Callback {
    public final FileListActivity activity;

    public ActivityHolder(FileListActivity activity) {
        this.activity = activity;
    }
}

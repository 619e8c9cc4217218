/*
 * Each time it runs, it refreshes the given activity's file list through the static refreshList,
 * whatever its kind.
 */
package tasks;

import com.elravia.videosfplayer.FileListActivity;

public final class DelayedRefreshRunnable implements Runnable {
    public final int kind;
    public final FileListActivity activity;

    public DelayedRefreshRunnable(int kind, FileListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void run() {
        FileListActivity.refreshList(activity);
    }
}

/*
 * Files-screen handler that stops the background service, then replaces the files screen with the
 * file list. The user lands there instead of going back.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.FileListActivity;
import com.elravia.videosfplayer.FilesActivity;
import com.ms.MyService;

public final class StopServiceAltListener implements View.OnClickListener {
    public final FilesActivity activity;

    public StopServiceAltListener(FilesActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.stopService(new Intent(activity, MyService.class));
        activity.startActivity(new Intent(activity, FileListActivity.class));
        activity.finish();
    }
}

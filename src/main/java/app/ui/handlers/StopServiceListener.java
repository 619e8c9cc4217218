/*
 * Files-screen handler that stops the background service and closes the screen without opening
 * another, unlike the alternate listener.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.FilesActivity;
import com.ms.MyService;

public final class StopServiceListener implements View.OnClickListener {
    public final FilesActivity activity;

    public StopServiceListener(FilesActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.stopService(new Intent(activity, MyService.class));
        activity.finish();
    }
}

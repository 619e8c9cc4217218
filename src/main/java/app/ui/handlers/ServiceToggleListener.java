/*
 * Main-screen button handler that reports the press, starts the background service, then replaces
 * main with the files screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.FilesActivity;
import com.elravia.videosfplayer.MainActivity;
import com.ms.MyService;

public final class ServiceToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServiceToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the service and moves on to the next screen.
     */
    public void onClick(View v) {
        activity.reportButtonPress(v);
        activity.startService(new Intent(activity, MyService.class));
        activity.startActivity(new Intent(activity, FilesActivity.class));
        // Finishing main means Back from the files screen does not return to it.
        activity.finish();
    }
}

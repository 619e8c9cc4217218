/*
 * Main-screen exit handler that reports the press, stops the background service and closes main.
 * Stopping a service that is not running has no effect.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.elravia.videosfplayer.MainActivity;
import com.ms.MyService;

public final class StopAndFinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public StopAndFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.reportButtonPress(v);
        activity.stopService(new Intent(activity, MyService.class));
        activity.finish();
    }
}

/*
 * Run on the main screen to apply the remote-config route. It reads the value each time it runs,
 * so a config change made before it runs changes the outcome.
 */
package app.ui.handlers;

import android.content.Intent;

import com.belroren.RemoteConfig;
import com.elravia.videosfplayer.FileListActivity;
import com.elravia.videosfplayer.MainActivity;

public final class RouteCheckRunnable implements Runnable {
    public final MainActivity activity;

    public RouteCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Route 0 skips the main screen and goes straight to the file list; any other value keeps it.
     */
    public void run() {
        if (RemoteConfig.Vars.P_ROUTE == 0) {
            activity.startActivity(new Intent(activity, FileListActivity.class));
            // Finishing main keeps it off the back stack behind the file list.
            activity.finish();
        }
    }
}

/*
 * App-open show callback for the splash screen. Finishing the splash right after starting main
 * keeps the splash off the back stack, so Back from main never lands on it.
 */
package app.ui.handlers;

import android.content.Intent;

import com.belroren.AppOpenManager;
import com.elravia.videosfplayer.MainActivity;
import com.elravia.videosfplayer.SplashActivity;

public final class OpenMainRunnable implements AppOpenManager.ShowCallback {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the splash for the main screen.
     */
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

/*
 * Closes the player screen whatever view was clicked, so one instance can serve several buttons.
 */
package app.ui.handlers;

import android.view.View;

import com.elravia.videosfplayer.PlayerActivity;

public final class FinishListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public FinishListener(PlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}

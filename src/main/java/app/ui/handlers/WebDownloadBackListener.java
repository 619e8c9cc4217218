/*
 * Back button handler for the web download screen; it closes the screen without queuing anything,
 * whatever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.elravia.videosfplayer.WebDownloadActivity;

public final class WebDownloadBackListener implements View.OnClickListener {
    public final WebDownloadActivity activity;

    public WebDownloadBackListener(WebDownloadActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click handler for the download screen's cancel button. It reports a press of the stored button,
 * not of the clicked view, then closes the screen.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Button;

import com.elravia.videosfplayer.DownloadActivity;

public final class DownloadCancelListener implements View.OnClickListener {
    public final DownloadActivity activity;
    public final Button button;

    public DownloadCancelListener(DownloadActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    public void onClick(View v) {
        activity.reportButtonPress(button);
        activity.finish();
    }
}

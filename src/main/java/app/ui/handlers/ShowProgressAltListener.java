/*
 * Step click handler on the files screen that passes its spinner and label to onStepClicked. It
 * reads the activity's checkLayout at click time, not at construction.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elravia.videosfplayer.FilesActivity;

public final class ShowProgressAltListener implements View.OnClickListener {
    public final FilesActivity activity;
    public final ProgressBar progress;
    public final TextView text;

    public ShowProgressAltListener(FilesActivity activity, ProgressBar progress, TextView text) {
        this.activity = activity;
        this.progress = progress;
        this.text = text;
    }

    public void onClick(View v) {
        activity.onStepClicked(progress, text, activity.checkLayout);
    }
}

/*
 * Ends a loading state on the files screen for the exact views it was built with. The spinner is
 * hidden, the label reappears and the given layout accepts taps again.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.videosfplayer.FilesActivity;

public final class ProgressDoneRunnable implements Runnable {
    public final FilesActivity activity;
    public final ProgressBar progress;
    public final TextView text;
    public final RelativeLayout view;

    public ProgressDoneRunnable(FilesActivity activity, ProgressBar progress, TextView text, RelativeLayout view) {
        this.activity = activity;
        this.progress = progress;
        this.text = text;
        this.view = view;
    }

    /**
     * Puts the text back in place of the spinner and lets the view take taps again.
     */
    public void run() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the label does not shift when
        // it reappears.
        progress.setVisibility(View.INVISIBLE);
        text.setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }
}

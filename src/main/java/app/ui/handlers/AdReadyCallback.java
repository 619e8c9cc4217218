/*
 * When the app-open manager runs this show callback, the files screen advances to its second step.
 */
package app.ui.handlers;

import com.belroren.AppOpenManager;
import com.elravia.videosfplayer.FilesActivity;

public final class AdReadyCallback implements AppOpenManager.ShowCallback {
    public final FilesActivity activity;

    public AdReadyCallback(FilesActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.showStep2();
    }
}

/*
 * Interstitial dismiss callback that moves the files screen to its third step. The ads test
 * expects the close and continue views to appear then.
 */
package app.ui.handlers;

import com.belroren.InterstitialManager;
import com.elravia.videosfplayer.FilesActivity;

public final class ReadyRunnable implements InterstitialManager.DismissCallback {
    public final FilesActivity activity;

    public ReadyRunnable(FilesActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.showStep3();
    }
}

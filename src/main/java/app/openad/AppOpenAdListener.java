/*
 * Handles full-screen app-open ad callbacks for one AppOpenManager by logging each under the
 * lama.AppOpenManager tag and reporting an event named through manager.buildEventName. A click
 * also goes to the manager's click limit. A dismissal or a failure to show tears the current ad
 * down, calls showPending(false) and then load, so a new ad is requested after each one ends.
 */
package app.openad;

import android.util.Log;

import androidx.fragment.app.h_2;

import ads.AdFailure;
import com.belroren.AppOpenManager;
import com.yandex.metrica.YandexMetrica;

public final class AppOpenAdListener extends h_2 {
    public final AppOpenManager manager;

    public AppOpenAdListener(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void d() {
        // Called when the ad is clicked.
        Log.d("lama.AppOpenManager", "onAdClicked");
        // Recorded before the event is reported, so the click counts toward the limit wherever it
        // came from.
        manager.clickLimit.recordEvent();
        YandexMetrica.reportEvent(manager.buildEventName("click"));
    }

    @Override
    public final void e() {
        // Called when ad is dismissed.
        Log.d("lama.AppOpenManager", "onAdDismissedFullScreenContent");
        YandexMetrica.reportEvent(manager.buildEventName("dismiss"));
        // Empty reason and log line mark an ordinary teardown, unlike the logcat monitor, which
        // passes the reason and line it matched.
        manager.destroyAd("", "");
        manager.showPending(false);
        manager.load();
    }

    @Override
    public final void i(AdFailure adError) {
        // Called when ad fails to show.
        Log.d("lama.AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        // The failed ad is torn down before anything else runs, and the reload follows the same
        // steps as a dismissal.
        manager.destroyAd("", "");
        YandexMetrica.reportEvent(manager.buildEventName("failedToShow"));
        manager.showPending(false);
        manager.load();
    }

    @Override
    public final void j() {
        // Called when an impression is recorded for an ad.
        Log.d("lama.AppOpenManager", "onAdImpression");
        YandexMetrica.reportEvent(manager.buildEventName("impression"));
    }

    @Override
    public final void l() {
        // Called when ad is shown.
        Log.d("lama.AppOpenManager", "onAdShowedFullScreenContent");
        YandexMetrica.reportEvent(manager.buildEventName("showed"));
    }

}

package com.belroren;

import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import app.ui.handlers.ReadyRunnable;

/**
 * Full-screen callbacks for one interstitial show. Both dismissal and failure to show drop the ad
 * and start the next load.
 */
public final class AdCallback extends androidx.fragment.app.h_2 {
    public final InterstitialManager.DismissCallback onClose;
    public final InterstitialManager manager;
    public final BaseActivity activity;

    public AdCallback(InterstitialManager manager, BaseActivity activity, ReadyRunnable onClose) {
        this.manager = manager;
        this.activity = activity;
        this.onClose = onClose;
    }

    /**
     * Called when the ad is shown.
     */
    @Override
    public final void l() {
        Log.d("lama.InterstitialM", "Ad showed fullscreen content.");

        // пошлем сигнал в метрику
        YandexMetrica.reportEvent(manager.buildEventName("showed"));
    }

    /**
     * Called when ad fails to show.
     *
     * @param adError The error explaining why the ad failed to show.
     */
    @Override
    public final void i(ads.AdFailure adError) {
        // The ad is dropped and a new load started before onClose, and onClose runs only if the
        // activity is not stopped.
        Log.e("lama.InterstitialM", "Ad failed to show fullscreen content.");

        // пошлем мне сигнал в метрику
        YandexMetrica.reportEvent(manager.buildEventName("failedToShow"));

        // уничтожили
        manager.destroyAd("", "");

        // грузим следующую
        manager.load();

        // Вывалим экрану
        if (!activity.paused) onClose.run();
    }

    /**
     * Called when ad stops showing.
     */
    @Override
    public final void e() {
        // Same order as a failed show: drop the ad, load the next one, then run onClose only while
        // the activity is not stopped.
        Log.d("lama.InterstitialM", "Ad dismissed fullscreen content.");

        // пошлем мне сигнал в метрику
        YandexMetrica.reportEvent(manager.buildEventName("dismiss"));

        // уничтожили
        manager.destroyAd("", "");

        // грузим следующую
        manager.load();

        // Вывалим экрану
        if (!activity.paused) onClose.run();
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public final void j() {
        Log.d("lama.InterstitialM", "Ad recorded an impression.");

        // пошлем сигнал в метрику
        YandexMetrica.reportEvent(manager.buildEventName("impression"));
    }

    /**
     * Called when ad is clicked.
     */
    @Override
    public final void d() {
        // Each click feeds the click limiter. Once it is limited, load() sends no requests and
        // canShow returns false.
        Log.d("lama.InterstitialM", "Ad was clicked.");

        // шлем сигнал в метрику
        manager.clickLimit.recordEvent();
        YandexMetrica.reportEvent(manager.buildEventName("click"));

    }
}

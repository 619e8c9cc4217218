/*
 * Loads native ads with the same guards, request counting and single-report listener as the
 * interstitial manager, but sends the request through the shared adLoader that applyConfig builds.
 * On failure, an existing ad gets its a() call before the reference is dropped, and a retry
 * follows. LoadState pairs a screen's countdown timer with the native ad it holds.
 */
package com.belroren;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import app.openad.DelayedReportTask;
import app.openad.OnceReporter;
import app.openad.OpenAdApplication;

public final class NativeManager extends CommonAdManager<u1.b_2> {

    public NativeManager(OpenAdApplication context) {
        super(context);
    }

    @Override
    public final String getName() {
        return "NativeManager";
    }

    @Override
    public final boolean hasAd() {
        return ad != null && isFresh();
    }

    /**
     * Set only by applyConfig when the native ad unit is not empty; load reads it only after its
     * own empty-unit check.
     */
    public h1.d_2 adLoader;

    public AppOpenManager appOpenManager;

    @Override
    public final void load() {
        if (loading) {
            return;
        }

        boolean hasAd = hasAd();
        if (hasAd || adUnit.isEmpty()) {
            return;
        }

        if (clickLimit.isLimited() || requestLimit.isLimited()) {
            return;
        }

        Log.d("lama.NativeManager", "load()");
        loading = true;

        var request = AdRequest.create();
        onRequested(request);
        requestLimit.recordEvent();

        listener = new OnceReporter<>() {

            @Override
            public final void report(String err) {
                Log.d("lama.NativeManager", "onAdFailedToLoad: " + err + " " + request);

                // An ad still held is given its a() call before the reference is cleared.
                if (ad != null) ad.a();
                ad = null;
                onLoadFailed(err);
            }

            @Override
            public final void deliver(u1.b_2 data) {
                Log.d("lama.NativeManager", "Ad was loaded. " + request);

                ad = data;
                onLoaded(request);
            }
        };

        // опа задержка таймаут
        var timeout = RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS;
        var delayedReporter = new DelayedReportTask(listener, buildEventName("LoadTimeout"), timeout);
        // The no-argument Handler uses the calling thread's Looper, so load must run on a thread
        // that has one.
        new Handler().postDelayed(delayedReporter, timeout);

        // собсна загрузка
        var loader = adLoader;
        // The field is copied to a local once, and the request is handed to the loader.
        loader.a(request);
    }

    public OnceReporter<u1.b_2> listener;

    /**
     * Filled and read by BaseActivity: tryToShowNativeAd sets the timer, and onDestroy cancels it
     * and handles the ad.
     */
    public final static class LoadState {
        public CountDownTimer timer;
        public u1.b_2 ad;
    }
}

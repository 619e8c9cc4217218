/*
 * Keeps at most one interstitial. load goes ahead only when no load is running, there is no fresh
 * ad, an ad unit is set and neither limiter is limited. It counts the request, then waits for the
 * SDK callback or a timeout. Whichever of error, success or timeout first finds the listener's
 * reported flag unset does the work. Success stores the ad and calls onLoaded, while failure
 * clears the ad and calls onLoadFailed, which schedules a retry. canShow may start a load and
 * answers from the current state. AdCallback calls destroyAd and then load after an ad is
 * dismissed or fails to show.
 */
package com.belroren;

import android.os.Handler;
import android.util.Log;

import com.yandex.metrica.AdType;

import app.openad.DelayedReportTask;
import app.openad.OnceReporter;
import app.openad.OpenAdApplication;
import app.openad.PaidRevenueReporter;

public final class InterstitialManager extends CommonAdManager<q1.a_2> {

    public InterstitialManager(OpenAdApplication context) {
        super(context);
    }

    @Override
    public final String getName() {
        return "InterstitialManager";
    }

    @Override
    public final boolean hasAd() {
        return ad != null && isFresh();
    }

    /**
     * Попытка загрузки рекламы
     */
    @Override
    public final void load() {

        if (loading) {
            return;
        }

        boolean hasAd = hasAd();
        // Until applyConfig sets the ad unit, it is empty and no request is made.
        if (hasAd || adUnit.isEmpty()) {
            return;
        }

        // A limited manager returns without calling onLoadFailed, so no retry is scheduled from
        // here.
        if (clickLimit.isLimited() || requestLimit.isLimited()) {
            return;
        }

        Log.d("lama.InterstitialM", "load()");
        loading = true;

        // The request is counted in requestLimit before the SDK call, so requests that later fail
        // still count toward the limit.
        var request = AdRequest.create();
        onRequested(request);
        requestLimit.recordEvent();

        // The reported flag lets only the first of success, failure or timeout act on this reporter.
        listener = new OnceReporter<>() {

            @Override
            public final void report(String err) {
                Log.d("lama.InterstitialM", "onAdFailedToLoad: " + err + " " + request);

                destroyAd("", "");
                onLoadFailed(err);
            }

            @Override
            public final void deliver(q1.a_2 data) {
                Log.d("lama.InterstitialM", "Ad was loaded. " + request);

                ad = data;
                onLoaded(request);
            }
        };

        // опа задержка таймаут
        var timeout = RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS;
        // The timeout task gets this same listener, so it competes with the SDK callbacks for the
        // single report.
        var delayedReporter = new DelayedReportTask(listener, buildEventName("LoadTimeout"), timeout);
        // The no-argument Handler binds to the calling thread's Looper, so load() must run on a
        // thread that has one.
        new Handler().postDelayed(delayedReporter, timeout);

        q1.a_2.c(context, adUnit, request, new q1.b_2() {
            @Override
            public final void g(h1.j_2 adError) {
                var reporter = listener;
                // The flag is checked and then set before acting, so a late error after a success
                // or a timeout does nothing.
                if (!reporter.reported) {
                    reporter.reported = true;
                    reporter.report(adError.b);
                }
            }

            @Override
            public final void k(q1.a_2 interstitialAd) {
                // слушатель дохода с рекламы
                try {
                    // If attaching the revenue listener throws, the exception is logged and the ad
                    // is still delivered.
                    var paidListener = new PaidRevenueReporter(AdType.INTERSTITIAL, interstitialAd.a(), interstitialAd.b());
                    interstitialAd.f(paidListener);
                    paidListener.manager = InterstitialManager.this;
                } catch (Exception e) {
                    Log.e("OnPaidEventListener", e.getMessage());
                }
                var reporter = listener;
                if (!reporter.reported) {
                    reporter.reported = true;
                    reporter.deliver(interstitialAd);
                }
            }
        });
    }

    /**
     * Does nothing unless there is an ad or shown is set. An event is reported only when a reason
     * is given, so destroyAd("", "") clears the state silently.
     */
    public final void destroyAd(String reasonShort, String reason) {
        if (ad != null || shown) {
            Log.d("lama.InterstitialM", "destroyAd");

            ad = null;
            shown = false;

            // трекаем по крайней мере если есть причина
            if (!reason.isEmpty() || !reasonShort.isEmpty()) {
                EventReporter.reportEvent("destroyAdReason", "reasonShort", reasonShort, "reason", reason);
            }
        }
    }

    /**
     * Проверка на то, что реклама готова и попытка лоада если нет
     */
    public final boolean canShow() {
        // не пора ли подгрузить
        if (!hasAd() && !loading) {
            // The load is asynchronous, so a load started here does not make this call return
            // true.
            load();
        }

        // проверка лимита на клики
        if (clickLimit.isLimited()) return false;

        // While shown is set, the same ad is not offered again; destroyAd clears the flag.
        return hasAd() && !shown;
    }

    public OnceReporter<q1.a_2> listener;

    public interface DismissCallback extends Runnable { }
}

/*
 * Loads and shows app-open ads, tracking the current activity through activity lifecycle callbacks
 * and starting a load on the ON_START lifecycle event when no ad is ready. load() runs one request
 * at a time under the click and request limits. Success, failure and a posted timeout all go
 * through one OnceReporter, so only the first of them reaches onLoaded or onLoadFailed, and an ad
 * arriving later is pushed to adQueue for the next load(). scheduleShow() polls every 100 ms until
 * canShowAd() holds and then shows the ad, or at timeout runs the pending ShowCallback.
 */
package com.belroren;

import adclient.AdManagerClient;
import adclient.AdManagerCreator;
import adclient.AdSizeInfo;
import adclient.ClientConfig;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.RequestData;
import adclient.RequestParcel;

import adsbase.LoadError;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.q;

import appopen.LoadTask;
import appopen.OpenAd;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.zu;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import guards.Guards;

import java.util.Timer;

import app.openad.AppOpenAdListener;
import app.openad.DelayedReportTask;
import app.openad.PaidRevenueReporter;
import app.openad.OnceReporter;
import app.openad.OpenAdApplication;

import owners.AppOpenOwner;

public class AppOpenManager extends CommonAdManager<OpenAd> implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it holds the state from the last pause or resume of any activity that reports to
     * this manager; canShowAd() needs it to be true.
     */
    public static boolean isResumed;

    /**
     * Activity where we need to show appOpenAd
     */
    public Activity currentActivity;

    /**
     * Report one call on success or failure
     */
    public OnceReporter<OpenAd> loadCallback;

    /**
     * Timer which cancels waiting for to start if timeout was exceeded
     */
    public CountDownTimer timeoutTimer;

    /**
     * Pending scheduled show appOpenAd
     */
    public ShowCallback pendingShow;

    public AppOpenManager(OpenAdApplication context) {
        super(context);
        // Registering here makes every activity of the application report to the callbacks below,
        // which keep currentActivity and isResumed current.
        context.registerActivityLifecycleCallbacks(this);
        q.i.f.a(this);
    }

    @Override
    public final String getName() {
        return "AppOpenManager";
    }

    @Override
    public final boolean hasAd() {
        // An ad counts only while it is also fresh by the inherited isFresh() check, so a stale ad
        // lets load() request again.
        return this.ad != null && this.isFresh();
    }

    public final boolean canShowAd() {
        // All five conditions must hold: a fresh ad, a known activity to show in, no ad already
        // showing, a resumed activity and the click limit not reached.
        return hasAd() && currentActivity != null && !shown && isResumed && !clickLimit.isLimited();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logLifecycle(activity, "onActivityCreated");
    }

    public static void logLifecycle(Activity activity, String method) {
        Log.d("lama.AppOpenManager", activity.getLocalClassName() + "." + method);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logLifecycle(activity, "onActivityDestroyed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logLifecycle(activity, "onActivityPaused");
        isResumed = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logLifecycle(activity, "onActivityResumed");
        isResumed = true;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        logLifecycle(activity, "onActivitySaveInstanceState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logLifecycle(activity, "onActivityStarted");
        // While an ad is showing, newly started activities do not replace currentActivity, so it
        // keeps pointing at the activity the ad was shown over.
        if (!shown) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logLifecycle(activity, "onActivityStopped");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("lama.AppOpenManager", "onMoveToForeground." + currentActivity.getLocalClassName());
        // Starts a load only when no fresh ad exists and none is in flight; load() repeats these
        // checks together with the limits.
        if (!hasAd() && !loading) {
            load();
        }
    }

    @Override
    public final void load() {
        // Nothing happens when a load is in flight, a fresh ad exists, the ad unit is empty or
        // either limit is reached.
        if (!loading && !hasAd() && !adUnit.isEmpty() && !clickLimit.isLimited() && !requestLimit.isLimited()) {
            Log.d("lama.AppOpenManager", "load()");
            loading = true;
            AdRequest request = AdRequest.create();
            onRequested(request);
            // The request is counted before any result arrives, so failed and timed-out requests
            // also use up the request limit.
            requestLimit.recordEvent();
            // report and deliver do not check the reported flag themselves; every caller in this
            // method checks it and sets it first, and that is what keeps the outcome to one call.
            loadCallback = new OnceReporter<OpenAd>() {
                @Override
                public final void report(String error) {
                    Log.d("lama.AppOpenManager", "onAdFailedToLoad: " + error + " " + request);
                    AppOpenManager.this.ad = null;
                    AppOpenManager.this.onLoadFailed(error);
                }

                @Override
                public final void deliver(OpenAd appOpenAd) {
                    Log.d("lama.AppOpenManager", "Ad was loaded. " + request);
                    AppOpenManager.this.ad = appOpenAd;
                    AppOpenManager.this.onLoaded(request);
                }
            };

            long timeoutMs = RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS;
            String timeoutEvent = buildEventName("LoadTimeout");
            // The delayed task gets this load's reporter and a LoadTimeout event name, and runs
            // after AD_LOAD_TIMEOUT_MS (15000 ms by default) on the thread whose Looper created
            // the Handler.
            new Handler().postDelayed(new DelayedReportTask(loadCallback, timeoutEvent, timeoutMs), timeoutMs);

            int queueTimeout = RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS;
            AppOpenOwner queueListener = new AppOpenOwner(this);
            PendingAdQueue<OpenAd> readyAds = adQueue;
            // A queued ad completes this load at once without a network request; the delayed
            // timeout task is already posted and still holds the same reporter.
            if (!readyAds.isEmpty()) {
                // An already loaded ad completes this load
                OpenAd queuedAd = readyAds.pop();
                OnceReporter<OpenAd> callback = this.loadCallback;
                if (!callback.reported) {
                    callback.reported = true;
                    callback.deliver(queuedAd);
                }
                return;
            }
            readyAds.owner = queueListener;
            // ResetTask runs on a java.util.Timer background thread after the same timeout, not on
            // the main thread.
            new Timer().schedule(new ResetTask(readyAds), queueTimeout);

            String adUnitId = this.adUnit;
            OpenAd.LoadCallback loadListener = new OpenAd.LoadCallback() {
                @Override
                public final void onFailure(LoadError error) {
                    // The field is read when the result arrives rather than captured, so the
                    // result goes to whichever reporter the latest load() stored.
                    OnceReporter<OpenAd> callback = AppOpenManager.this.loadCallback;
                    if (!callback.reported) {
                        callback.reported = true;
                        callback.report(error.message);
                    }
                }

                @Override
                public final void onSuccess(Object loaded) {
                    OpenAd appOpenAd = (OpenAd) loaded;
                    // Failures while attaching the paid-event listener are logged and swallowed,
                    // so the ad is still delivered or queued below.
                    try {
                        PaidRevenueReporter paidListener;
                        try {
                            paidListener = new PaidRevenueReporter(AdType.OTHER, appOpenAd.getUnitId(),
                                    appOpenAd.getLoadInfo());
                            appOpenAd.setPaidListener(paidListener);
                        } catch (Exception e) {
                            Log.e("OnPaidEventListener", e.getMessage());
                            throw e;
                        }
                        // The manager is set only after setPaidListener succeeded.
                        paidListener.manager = AppOpenManager.this;
                    } catch (Exception ignored) {
                    }

                    // Once the load has been reported, the ad is kept for a later load
                    OnceReporter<OpenAd> callback = AppOpenManager.this.loadCallback;
                    if (callback.reported) {
                        // This is how adQueue fills: an ad arriving after a timeout is kept for
                        // the next load() call.
                        AppOpenManager.this.adQueue.push(appOpenAd);
                    } else {
                        callback.reported = true;
                        callback.deliver(appOpenAd);
                    }
                }
            };

            OpenAdApplication appContext = context;
            Guards.checkNotNull(appContext, "Context cannot be null.");
            Guards.checkNotNull(adUnitId, "adUnitId cannot be null.");
            Guards.checkMainThread("#008 Must be called on the main UI thread.");
            bl.a(appContext);
            // When lm.d.d() and the value stored under bl.K8 are both true, the request goes to a
            // LoadTask on the f40.b executor and the direct client path below is skipped.
            if ((Boolean) lm.d.d()) {
                qk backgroundFlag = bl.K8;
                if ((Boolean) ClientConfig.instance.flagStore.read(backgroundFlag)) {
                    f40.b.execute(new LoadTask(0, appContext, request, loadListener, adUnitId));
                    return;
                }
            }
            RequestData requestData = request.requestData;
            zu adapterCreator = new zu();
            try {
                AdSizeInfo adSize = AdSizeInfo.create();
                ClientFactory factory = ClientRegistry.instance.clientFactory;
                AdManagerClient client = (AdManagerClient) new AdManagerCreator(factory, appContext, adSize, adUnitId,
                        adapterCreator).create(appContext, false);
                // If no client is created, nothing further happens on this path, and only the
                // delayed timeout task still holds the reporter.
                if (client != null) {
                    client.setAppOpenListener(new dg(loadListener, adUnitId));
                    client.loadAd(RequestParcel.from(appContext, requestData));
                }
            } catch (RemoteException e) {
                // A RemoteException is only logged, and no listener call follows from here.
                p40.i("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Returns early only when there is neither an ad nor a showing in progress; otherwise it
     * clears both, and reports a destroyAd event only when at least one reason string is
     * non-empty.
     */
    public final void destroyAd(String reasonShort, String reason) {
        if (ad == null && !shown) {
            return;
        }
        Log.d("lama.AppOpenManager", "destroyAd");
        ad = null;
        shown = false;
        if (!reason.isEmpty() || !reasonShort.isEmpty()) {
            EventReporter.reportEvent("destroyAd", "reasonShort", reasonShort, "reason", reason);
        }
    }

    /**
     * Runs the pending callback once and clears it. It skips the callback when the current
     * activity is destroyed or finishing, or when an unforced call finds a paused BaseActivity; a
     * null currentActivity does not block it.
     */
    public final void showPending(boolean forced) {
        if (pendingShow != null) {
            if (currentActivity != null && (currentActivity.isDestroyed() || currentActivity.isFinishing())) {
                return;
            }
            if (!forced && currentActivity instanceof BaseActivity && ((BaseActivity) currentActivity).paused) {
                return;
            }
            pendingShow.run();
            pendingShow = null;
        }
    }

    /**
     * If an ad is already showing, the callback runs at once. Otherwise it becomes the pending
     * show, and a countdown of timeoutSec seconds checks every 100 ms whether the ad can be shown;
     * e.g. timeoutSec 8 gives 8000 ms and about 80 checks.
     */
    public final void scheduleShow(final int timeoutSec, ShowCallback callback) {
        if (shown) {
            callback.run();
        } else {
            pendingShow = callback;
            // A wait still running from an earlier call is ended, so its finish cannot end this one.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new CountDownTimer(timeoutSec * 1000L, 100L) {
                @Override
                public void onTick(long l) {
                    // Past RETRY_MAX_COUNT retries (4 by default), the wait ends early through the
                    // same onFinish path.
                    if (retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
                        onFinish();
                        return;
                    }
                    if (canShowAd()) {
                        if (!canShowAd()) {
                            Log.d("lama.AppOpenManager", "Try to show but can't");
                        } else {
                            // The timer is cleared before the shown flag is set
                            if (timeoutTimer != null) {
                                try {
                                    timeoutTimer.cancel();
                                } catch (Exception ignored) {
                                }
                                timeoutTimer = null;
                            }
                            // shown is set before show(), so canShowAd() turns false and
                            // onActivityStarted stops replacing currentActivity for the rest of
                            // this showing.
                            shown = true;
                            // The content callback is attached before show(), so it is in place
                            // for the events of this showing.
                            ad.setContentCallback(new AppOpenAdListener(AppOpenManager.this));
                            Log.d("lama.AppOpenManager", "appOpenAd.show hashCode = " + ad.hashCode());
                            ad.show(currentActivity);
                            YandexMetrica.reportEvent(buildEventName("show"));
                            adCount++;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (!shown) {
                        // Forced, so the pending callback runs even while a BaseActivity is
                        // paused, unless the activity is destroyed or finishing.
                        showPending(true);
                    }
                    // Clearing the field lets the next scheduleShow() start without cancelling
                    // this finished timer.
                    if (timeoutTimer != null) {
                        try {
                            timeoutTimer.cancel();
                        } catch (Exception ignored) {
                        }
                        timeoutTimer = null;
                    }
                }
            }.start();
        }
    }

    /**
     * Runnable that scheduleShow() either runs at once when an ad is already showing or stores as
     * pendingShow for showPending().
     */
    public interface ShowCallback extends Runnable {
    }

}

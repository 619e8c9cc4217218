/*
 * Creates one app-open, one interstitial and one native manager and lists them in managers, so
 * settings shared by all three can be applied in one loop. applyConfig copies the ad units and
 * limits from the static RemoteConfig.Vars into the managers, so it sees only values that were
 * already updated. When the native ad unit is set, it also builds the native loader, attaches
 * listeners bound to nativeManager and that unit, and stores the loader in nativeManager.adLoader,
 * where NativeManager.load uses it.
 */
package com.belroren;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.zu;

import java.util.ArrayList;

import app.openad.AdEventListener;
import app.openad.PaidEventListener;
import app.openad.OpenAdApplication;

import n1.c3_2;
import n1.d3_2;
import n1.g0_2;
import n1.n_2;
import n1.p_2;
import n1.u3_2;

public final class AdsController {
    /**
     * The limit loop in applyConfig reaches every manager in this list, so a manager that is not
     * added here keeps its limiter defaults.
     */
    public final ArrayList<CommonAdManager<?>> managers = new ArrayList<>();
    public final AppOpenManager appOpenManager;
    public final InterstitialManager interstitialManager;
    public final NativeManager nativeManager;

    public AdsController(OpenAdApplication application) {
        appOpenManager = new AppOpenManager(application);
        managers.add(appOpenManager);

        interstitialManager = new InterstitialManager(application);
        managers.add(interstitialManager);

        nativeManager = new NativeManager(application);
        // The native manager holds the app-open manager, which is why appOpenManager is created
        // first.
        nativeManager.appOpenManager = appOpenManager;
        managers.add(nativeManager);
    }

    /**
     * Each call overwrites all ad units and limits and builds a new native loader whenever the
     * native unit is set, so calling it again after the Vars change replaces the earlier values.
     */
    public final void applyConfig() {
        appOpenManager.adUnit = RemoteConfig.Vars.APP_OPEN_AD_UNIT;

        interstitialManager.adUnit = RemoteConfig.Vars.INTER_AD_UNIT;

        var nativeAdUnit = RemoteConfig.Vars.NATIVE_AD_UNIT;
        nativeManager.adUnit = nativeAdUnit;

        // собираем загрузчик нативной рекламы
        if (!nativeAdUnit.isEmpty()) {
            // With an empty native ad unit no loader is built and nativeManager.adLoader keeps its
            // earlier value, null at first; NativeManager.load returns on an empty unit before it
            // reads the loader.
            var context = nativeManager.context;
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            n_2 factory = p_2.f.b;
            var adapterCreator = new zu();
            g0_2 loaderBuilder = (g0_2) new n1.j_2(factory, context, nativeAdUnit, adapterCreator).d(context, false);

            var loadedListener = new PaidEventListener(nativeManager, nativeAdUnit);
            // Each builder step has its own try, so a RemoteException in one step is caught and
            // the steps after it, and the loader, are still built.
            try {
                loaderBuilder.k3(new wx(loadedListener));
            } catch (RemoteException e) {
                p40.h("Failed to add google native ad listener", e);
            }

            var adListener = new AdEventListener(nativeManager);
            try {
                loaderBuilder.t3(new u3_2(adListener));
            } catch (RemoteException e) {
                p40.h("Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.F2(new nn(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                p40.h("Failed to specify native ad options", e);
            }

            h1.d_2 loader;
            // If building throws a RemoteException, a fallback loader is made with the same
            // context, so adLoader gets a value on both paths.
            try {
                loader = new h1.d_2(context, loaderBuilder.h());
            } catch (RemoteException e) {
                p40.e("Failed to build AdLoader.", e);
                loader = new h1.d_2(context, new c3_2(new d3_2()));
            }
            nativeManager.adLoader = loader;
        }

        // All managers get the same limits, but each one has its own limiter instances with keys
        // from its own name, so each manager counts its own clicks and requests.
        for (var manager : managers) {
            manager.clickLimit.maxCount = RemoteConfig.Vars.MAX_CLICKS;
            manager.clickLimit.windowSeconds = RemoteConfig.Vars.MAX_CLICKS_PERIOD_SEC;

            manager.requestLimit.maxCount = RemoteConfig.Vars.MAX_REQUESTS;
            manager.requestLimit.windowSeconds = RemoteConfig.Vars.MAX_REQUESTS_PERIOD_SEC;
        }
    }
}

/*
 * On a native ad load, attaches a paid-event reporter carrying the ad unit id, then hands the ad
 * to the owner's OnceReporter unless it has already reported.
 */
package app.openad;

import android.util.Log;

import com.google.android.gms.internal.ads.vx;
import com.belroren.NativeManager;
import com.yandex.metrica.AdType;

import nativead.NativeContent;

public final class PaidEventListener implements NativeContent.LoadedListener {
    public final String adUnitId;
    public final NativeManager owner;

    public PaidEventListener(NativeManager owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onLoaded(vx nativeAd) {
        // Paid-event tracking failures do not keep the loaded ad from being delivered.
        try {
            PaidRevenueReporter reporter;
            try {
                // A failure here is logged and rethrown to the outer catch, which swallows it, so
                // the reporter never gets its manager.
                reporter = new PaidRevenueReporter(AdType.NATIVE, adUnitId, nativeAd.i());
                nativeAd.m(reporter);
            } catch (Exception e) {
                Log.e("OnPaidEventListener", e.getMessage());
                throw e;
            }
            // Set only after the reporter is attached.
            reporter.manager = owner;
        } catch (Exception ignored) {
        }
        OnceReporter listener = owner.listener;
        // Marking reported first means any later outcome through the same reporter is dropped.
        if (!listener.reported) {
            listener.reported = true;
            listener.deliver(nativeAd);
        }
    }

}

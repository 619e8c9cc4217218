// Stand-in for the Google Mobile Ads SDK: what interstitial and app-open ads share (the show).
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final long PAID_MICROS = 1500L;
    public final String unit;
    public final ResponseInfo responseInfo = new ResponseInfo("AdMob");
    public androidx.fragment.app.h_2 callback;
    public PaidEventCallback paidListener;

    protected FullScreenAd(String unit) {
        this.unit = unit;
    }

    public void show(Activity activity) {
        androidx.fragment.app.h_2 cb = callback;
        cb.l();
        cb.j();
        // Reports a fixed 1500 micros in USD on each show; the SDK reports actual earnings.
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(PAID_MICROS, "USD"));
        new Handler(Looper.getMainLooper()).post(cb::e);
    }
}

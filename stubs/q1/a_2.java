// Stand-in for the Google Mobile Ads SDK: interstitial ad.
package q1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

public class a_2 extends FullScreenAd {
    public a_2(String unit) {
        super(unit);
    }

    /**
     * Always succeeds, ignoring the request; the real interstitial load can fail.
     */
    public static void c(Context context, String unit, h1.e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.k(new a_2(unit)));
    }

    public String a() {
        return unit;
    }

    public ads.ResponseInfo b() {
        return responseInfo;
    }

    public void f(ads.PaidEventCallback listener) {
        paidListener = listener;
    }

    public void setListener(androidx.fragment.app.h_2 callback) {
        this.callback = callback;
    }
}

// Stand-in for the Google Mobile Ads SDK: loaded native ad.
package com.google.android.gms.internal.ads;

public class vx extends u1.b_2 {
    public final ads.ResponseInfo responseInfo = new ads.ResponseInfo("AdMob");
    public ads.PaidEventCallback paidListener;

    public vx(String unit) {
        super(unit);
    }

    public ads.ResponseInfo i() {
        return responseInfo;
    }

    public void m(ads.PaidEventCallback listener) {
        paidListener = listener;
    }
}

// Stand-in for the Google Mobile Ads SDK: app-open load listener; run, it hands a new ad to the callback.
package com.google.android.gms.internal.ads;

import appopen.OpenAd;

public class dg implements Runnable {
    public final OpenAd.LoadCallback callback;
    public final String unit;

    public dg(OpenAd.LoadCallback callback, String unit) {
        this.callback = callback;
        this.unit = unit;
    }

    @Override
    public void run() {
        callback.onSuccess(new OpenAd(unit));
    }
}

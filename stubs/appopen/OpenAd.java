// Stand-in for the Google Mobile Ads SDK: app-open ad.
package appopen;

import ads.FullScreenAd;

public class OpenAd extends FullScreenAd {
    public OpenAd(String unit) {
        super(unit);
    }

    public String getUnitId() {
        return unit;
    }

    public ads.ResponseInfo getLoadInfo() {
        return responseInfo;
    }

    public void setPaidListener(ads.PaidEventCallback listener) {
        paidListener = listener;
    }

    public void setContentCallback(androidx.fragment.app.h_2 callback) {
        this.callback = callback;
    }

    public abstract static class LoadCallback {
        public abstract void onFailure(adsbase.LoadError error);
        public abstract void onSuccess(Object ad);
    }
}

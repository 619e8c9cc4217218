// Stand-in for the Google Mobile Ads SDK: initialization status callback.
package adsclient;

public class InitStatusCallback {
    public final AdsSettingsManager manager;

    public InitStatusCallback(AdsSettingsManager manager) {
        this.manager = manager;
    }
}

// Stand-in for the Google Mobile Ads SDK: ad listener.
package ads;

public abstract class AdEventCallback {
    public void onLoadFailed(LoadFailure error) {}
    public void onImpression() {}
    public void onClicked() {}
}

// Stand-in for the Google Mobile Ads SDK: paid event listener.
package ads;

public interface PaidEventCallback {
    void onPaidEvent(AdValue value);
}

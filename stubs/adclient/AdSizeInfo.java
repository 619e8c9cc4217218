// Stand-in for the Google Mobile Ads SDK: ad size.
package adclient;

public class AdSizeInfo {
    public static AdSizeInfo create() {
        return new AdSizeInfo();
    }
}

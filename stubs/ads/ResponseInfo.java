// Stand-in for the Google Mobile Ads SDK: response info of a loaded ad.
package ads;

public class ResponseInfo {
    public final String adNetwork;

    public ResponseInfo(String adNetwork) {
        this.adNetwork = adNetwork;
    }
}

// Stand-in for the Google Mobile Ads SDK: client registry with flag values.
package adsclient;

public class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();
    public final adclient.FlagStore flags = new adclient.FlagStore();
}

// Stand-in for the Google Mobile Ads SDK: paid value of an ad.
package ads;

public class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}

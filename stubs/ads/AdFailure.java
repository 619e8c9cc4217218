// Stand-in for the Google Mobile Ads SDK: ad error.
package ads;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}

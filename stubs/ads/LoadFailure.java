// Stand-in for the Google Mobile Ads SDK: ad load error.
package ads;

public class LoadFailure extends AdFailure {
    public LoadFailure(String message) {
        super(message);
    }
}

// Stand-in for the Google Mobile Ads SDK: app-open load error.
package adsbase;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}

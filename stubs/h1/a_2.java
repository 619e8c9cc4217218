// Stand-in for the Google Mobile Ads SDK: ad error.
package h1;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}

// Stand-in for the Google Mobile Ads SDK: ad load error.
package h1;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}

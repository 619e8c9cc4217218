// Stand-in for the Google Mobile Ads SDK: ad request and its builder.
package h1;

public class e_2 {
    public final adclient.RequestData requestData = new adclient.RequestData();

    public e_2(a_2 builder) {}

    public static class a_2 {
        public a_2() {}
    }
}

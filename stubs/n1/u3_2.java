// Stand-in for the Google Mobile Ads SDK: ad listener holder.
package n1;

public class u3_2 {
    public final ads.AdEventCallback a;

    public u3_2(ads.AdEventCallback a) {
        this.a = a;
    }
}

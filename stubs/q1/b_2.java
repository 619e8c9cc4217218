// Stand-in for the Google Mobile Ads SDK: interstitial load callback.
package q1;

public abstract class b_2 {
    public abstract void g(h1.j_2 error);
    public abstract void k(a_2 ad);
}

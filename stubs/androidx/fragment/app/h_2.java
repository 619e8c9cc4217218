// Stand-in for the Google Mobile Ads SDK: full-screen content callback.
package androidx.fragment.app;

public abstract class h_2 {
    public void d() {}
    public void e() {}
    public void i(ads.AdFailure error) {}
    public void j() {}
    public void l() {}
}

// Stand-in for the Google Mobile Ads SDK: native ad loader (hands each load to its target).
package n1;

public class c3_2 {
    public final d3_2 target;

    public c3_2(d3_2 target) {
        this.target = target;
    }

    public void a(h1.e_2 request) {
        target.a(request);
    }
}

// Stand-in for the Google Mobile Ads SDK: native load target; this one loads nothing.
package n1;

public class d3_2 {
    public void a(h1.e_2 request) {}
}

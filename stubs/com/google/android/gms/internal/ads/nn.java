// Stand-in for the Google Mobile Ads SDK: native ad options.
package com.google.android.gms.internal.ads;

public class nn {
    public nn(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j) {}
}

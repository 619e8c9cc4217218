// Stand-in for the Google Mobile Ads SDK: pair of provider lists.
package com.google.android.gms.internal.ads;

import java.util.List;

public class pj2 {
    public final List a;
    public final List b;

    public pj2(List a, List b) {
        this.a = a;
        this.b = b;
    }
}

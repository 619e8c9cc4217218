// Stand-in for the Google Mobile Ads SDK: signal source of a list.
package com.google.android.gms.internal.ads;

import java.util.List;

public class gg1 implements te1 {
    public final a50 a;
    public final List b;

    public gg1(a50 a, List b) {
        this.a = a;
        this.b = b;
    }
}

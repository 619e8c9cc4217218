// Stand-in for the Google Mobile Ads SDK: signal source run on an executor.
package com.google.android.gms.internal.ads;

public class ag1 implements te1 {
    public final a50 a;

    public ag1(a50 a) {
        this.a = a;
    }
}

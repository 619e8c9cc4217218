// Stand-in for the Google Mobile Ads SDK: future result.
package com.google.android.gms.internal.ads;

public class jz1 {
    public final Object a;

    public jz1(Object a) {
        this.a = a;
    }
}

// Stand-in for the Google Mobile Ads SDK: a flag and its value.
package com.google.android.gms.internal.ads;

public class qk {
    public final Object a;

    public qk(Object a) {
        this.a = a;
    }
}

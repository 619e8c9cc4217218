// Stand-in for the Google Mobile Ads SDK: feature switches (all off, so work runs on the calling thread).
package com.google.android.gms.internal.ads;

public final class lm {
    public static final lm a = new lm();
    public static final lm b = new lm();
    public static final lm d = new lm();

    public Object d() {
        return Boolean.FALSE;
    }
}

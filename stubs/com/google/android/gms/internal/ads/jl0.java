// Stand-in for the Google Mobile Ads SDK: null check.
package com.google.android.gms.internal.ads;

public final class jl0 {
    public static <T> T g(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}

// Stand-in for the Google Mobile Ads SDK: shared executors.
package com.google.android.gms.internal.ads;

public final class b50 {
    public static final a50 a = new a50();
    public static final a50 f = new a50();
}

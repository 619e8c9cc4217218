// Stand-in for the Google Mobile Ads SDK: SDK log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class p40 {
    public static void b(String msg) { Log.i("Ads", msg); }
    public static void e(String msg, Throwable t) { Log.e("Ads", msg, t); }
    public static void h(String msg, Throwable t) { Log.w("Ads", msg, t); }
    public static void i(String msg, Throwable t) { Log.w("Ads", msg, t); }
}

package com.google.android.gms.internal.measurement;

/**
 * The native ad's view ids, set by MyApplication: media, headline, body, call to action, icon,
 * price, rating, store, advertiser.
 */
public final class z6 {
    public static int a, b, c, d, e, f, g, h, i;
}

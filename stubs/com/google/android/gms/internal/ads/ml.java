// Stand-in for the Google Mobile Ads SDK: string merger.
package com.google.android.gms.internal.ads;

public abstract class ml {
    public abstract String a(String a, String b);
}

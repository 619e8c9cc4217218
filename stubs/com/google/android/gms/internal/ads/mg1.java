// Stand-in for the Google Mobile Ads SDK: request configuration.
package com.google.android.gms.internal.ads;

public class mg1 {
    public d00 a;
    public int b;
}

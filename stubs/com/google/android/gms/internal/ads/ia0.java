// Stand-in for the Google Mobile Ads SDK: context holder.
package com.google.android.gms.internal.ads;

public class ia0 {
    public Object b;
}

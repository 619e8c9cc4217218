// Stand-in for the Google Mobile Ads SDK: signal source.
package com.google.android.gms.internal.ads;

public interface te1 {}

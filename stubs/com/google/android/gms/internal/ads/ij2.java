// Stand-in for the Google Mobile Ads SDK: provider of a dependency.
package com.google.android.gms.internal.ads;

public interface ij2 extends rj2 {}

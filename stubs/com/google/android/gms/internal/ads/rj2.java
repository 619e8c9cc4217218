// Stand-in for the Google Mobile Ads SDK: provider.
package com.google.android.gms.internal.ads;

public interface rj2 {
    Object f();
}

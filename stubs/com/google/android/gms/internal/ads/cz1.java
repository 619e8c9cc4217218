// Stand-in for the Google Mobile Ads SDK: future callback.
package com.google.android.gms.internal.ads;

public interface cz1 {
    void c(Object result);
    void i(Throwable error);
}

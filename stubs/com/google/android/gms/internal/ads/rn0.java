// Stand-in for the Google Mobile Ads SDK: listener with its executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class rn0 {
    public final Object a;
    public final Executor b;

    public rn0(Object a, Executor b) {
        this.a = a;
        this.b = b;
    }
}

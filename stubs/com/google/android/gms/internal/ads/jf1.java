// Stand-in for the Google Mobile Ads SDK: context signal source.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class jf1 implements te1 {
    public final q30 a;
    public final Context b;
    public final ScheduledExecutorService c;
    public final a50 d;
    public final int e;
    public final boolean f;
    public final boolean g;

    public jf1(q30 a, Context b, ScheduledExecutorService c, a50 d, int e, boolean f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}

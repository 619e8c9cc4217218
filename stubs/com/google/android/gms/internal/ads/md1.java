// Stand-in for the Google Mobile Ads SDK: signal source with a delay and a scheduler.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class md1 implements te1 {
    public final te1 a;
    public final long b;
    public final ScheduledExecutorService c;

    public md1(te1 a, long b, ScheduledExecutorService c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

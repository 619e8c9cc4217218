// Stand-in for the Google Mobile Ads SDK: signal source of a client.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class vf1 implements te1 {
    public final z30 a;
    public final ScheduledExecutorService b;
    public final a50 c;

    public vf1(z30 a, ScheduledExecutorService b, a50 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

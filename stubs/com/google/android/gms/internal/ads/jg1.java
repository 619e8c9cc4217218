// Stand-in for the Google Mobile Ads SDK: delayed signal source.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class jg1 implements te1 {
    public final ScheduledExecutorService a;

    public jg1(ScheduledExecutorService a) {
        this.a = a;
    }
}

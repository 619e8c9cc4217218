// Stand-in for the Google Mobile Ads SDK: queue of callbacks; b() takes the next one when none is running.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class pl1 {
    public Object d;
    public final ArrayDeque<nl1> c = new ArrayDeque<>();
    public int e;

    public synchronized void b() {
        if (d == null) d = c.pollFirst();
    }
}

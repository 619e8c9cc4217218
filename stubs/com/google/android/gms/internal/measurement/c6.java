// Stand-in for the measurement library's memoizing supplier.
package com.google.android.gms.internal.measurement;

public final class c6 implements a6 {
    final a6 delegate;
    boolean done;
    Object value;

    public c6(a6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object a() {
        if (!done) {
            value = delegate.a();
            done = true;
        }
        return value;
    }
}

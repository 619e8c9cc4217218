// Stand-in for the measurement library's serializable memoizing supplier.
package com.google.android.gms.internal.measurement;

import java.io.Serializable;

public final class b6 implements a6, Serializable {
    final a6 delegate;
    transient boolean done;
    transient Object value;

    public b6(a6 delegate) {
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

// Stand-in for a measurement flags object: f() reads the flag.
package com.google.android.gms.internal.measurement;

public final class kb {
    public long flag;

    public long f() {
        return flag;
    }
}

// Stand-in for a measurement flag holder: b supplies the flags, p() reads the flag.
package com.google.android.gms.internal.measurement;

public final class ua {
    public static final ua b = new ua();
    public boolean flag;

    public ua get() {
        return this;
    }

    public boolean p() {
        return flag;
    }
}

// Stand-in for a measurement flag holder: b.a supplies the kb flags.
package com.google.android.gms.internal.measurement;

import common.Supplier;

public final class jb {
    public static final jb b = new jb();
    public final kb flags = new kb();
    public final Supplier a = () -> flags;
}

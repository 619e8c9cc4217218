// Stand-in for the measurement library's supplier interface.
package com.google.android.gms.internal.measurement;

public interface a6 {
    Object a();
}

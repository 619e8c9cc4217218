/*
 * Holds static view ids that the download list's row holder reads when it binds a row, and as a
 * Supplier returns f() called on the value held in jb.b.a.
 */
package app.download;

import com.google.android.gms.internal.measurement.jb;
import com.google.android.gms.internal.measurement.kb;

import common.Supplier;

public final class AppIds implements Supplier {

    public static final AppIds INSTANCE = new AppIds();
    public static int titleId;
    public static int sizeId;
    public static int statusId;
    public static int progressId;
    public static int containerId;

    @Override
    public Object get() {
        return ((kb) jb.b.a.get()).f();
    }
}

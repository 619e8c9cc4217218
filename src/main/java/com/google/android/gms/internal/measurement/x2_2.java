package com.google.android.gms.internal.measurement;

/**
 * The download rows' text colour resource, set by FileListActivity.
 */
public final class x2_2 {
    public static int a;
}

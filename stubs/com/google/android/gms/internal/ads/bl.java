// Stand-in for the Google Mobile Ads SDK: flag definitions.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class bl {
    public static final qk K8 = new qk(Boolean.FALSE);
    public static final qk J8 = new qk(Boolean.FALSE);
    public static final sk t3 = new sk(1000L);

    public static void a(Context context) {}
}

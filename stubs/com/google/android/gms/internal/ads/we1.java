// Stand-in for the Google Mobile Ads SDK: signal collector of a request.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class we1 {
    public final Context a;
    public final a50 b;
    public final cw1 c;
    public final ln1 d;
    public final dw0 e;

    public we1(Context a, a50 b, cw1 c, ln1 d, dw0 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public jz1 a(Object request) {
        return new jz1(request);
    }
}

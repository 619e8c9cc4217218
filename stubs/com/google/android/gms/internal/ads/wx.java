// Stand-in for the Google Mobile Ads SDK: native ad loaded listener holder.
package com.google.android.gms.internal.ads;

import nativead.NativeContent;

public class wx {
    public final NativeContent.LoadedListener a;

    public wx(NativeContent.LoadedListener a) {
        this.a = a;
    }
}

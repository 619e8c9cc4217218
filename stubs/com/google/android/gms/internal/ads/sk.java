// Stand-in for the Google Mobile Ads SDK: a flag with a long value.
package com.google.android.gms.internal.ads;

public class sk extends qk {
    public sk(long a) {
        super(a);
    }
}

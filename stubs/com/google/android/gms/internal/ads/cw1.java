// Stand-in for the Google Mobile Ads SDK: immutable set of signal sources.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;

public class cw1 extends ArrayList<Object> {
    public static cw1 s(Object a, Object b, Object c, Object d, Object e, Object[] rest) {
        cw1 list = new cw1();
        list.addAll(Arrays.asList(a, b, c, d, e));
        list.addAll(Arrays.asList(rest));
        return list;
    }
}

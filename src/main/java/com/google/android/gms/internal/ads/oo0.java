/*
 * Supplies an rn0 built from the value of provider b and the b50.f executor. Kind 0 wraps a bj0
 * and returns it inside a one-element set; any other kind wraps a uk1 and returns the rn0 itself.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class oo0 implements ij2 {

    public final int a;
    public final Object c;
    public final rj2 b;


    @Override
    public final Object f() {

        switch (this.a) {
            case 0:
                bj0 firstListener = (bj0) b.f();
                a50 executor = b50.f;
                Set set = Collections.singleton(new rn0(firstListener, executor));
                jl0.g(set);
                return set;
            default:
                uk1 value = (uk1) b.f();
                rn0 result = new rn0(value, b50.f);
                return result;
        }
    }

    /**
     * The argument order differs from the field names: valueSource goes to c, providerSource to b
     * and kind to a.
     */
    public oo0(Object valueSource, rj2 providerSource, int kind) {

        this.a = kind;
        this.c = valueSource;
        this.b = providerSource;

    }

}

/*
 * Plays one of two roles, set by the constructor. With two sizes it collects rj2 items into the
 * lists a and b for d() to wrap in a pj2. With a pl1 and an nl1 it is a callback that, under the
 * pl1's lock, clears d; on success only, it also pushes the nl1 to the front of c and calls b()
 * when e is 1.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ll1 implements cz1 {
    public final Object a;
    public final Object b;

    public ll1(int sizeA, int sizeB) {
        // A size of 0 uses Collections.emptyList(), which is immutable, so adding to that side
        // throws UnsupportedOperationException.
        this.a = (sizeA != 0) ? new ArrayList(sizeA) : Collections.emptyList();
        this.b = (sizeB != 0) ? new ArrayList(sizeB) : Collections.emptyList();
    }

    @Override
    public final void c(Object obj) {
        Void unused = (Void) obj;
        synchronized ((pl1) this.b) {
            ((pl1) this.b).d = null;
            ((pl1) this.b).c.addFirst((nl1) this.a);
            if (((pl1) this.b).e == 1) {
                ((pl1) this.b).b();
            }
        }
    }

    @Override
    public final void i(Throwable error) {
        synchronized ((pl1) this.b) {
            ((pl1) this.b).d = null;
        }
    }

    public ll1(pl1 buffer, nl1 callback) {
        this.b = buffer;
        this.a = callback;
    }

    public final void a(rj2 thing) {
        ((List) this.b).add(thing);
    }

    public final void b(rj2 thing) {
        ((List) this.a).add(thing);
    }

    public final pj2 d() {
        return new pj2((List) this.a, (List) this.b);
    }
}

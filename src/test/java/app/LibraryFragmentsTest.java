/*
 * Robolectric tests that check small library helpers against expected outputs. transportAndFlags
 * changes shared static flags and restores them in a finally block, so later tests see the
 * original values.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;
import app.compat.ThrowableCompat;
import app.download.AppIds;
import app.download.CollectionUtils;
import app.transport.TransportHelper;
import app.util.EmptyListener;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import com.google.firebase.datatransport.TransportRegistrar;
import components.DependencyContainer;
import events.EventPayload;
import java.io.Serializable;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import types.Pair;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    @Test public void collectionUtils() {
        // Expected values follow n + n / 3 + 1, for example 12 + 4 + 1 = 17 and 3 + 1 + 1 = 5. At
        // 1 << 30 the result is Integer.MAX_VALUE, and a negative input comes back unchanged.
        assertEquals(1, CollectionUtils.grownCapacity(0));
        assertEquals(3, CollectionUtils.grownCapacity(2));
        assertEquals(5, CollectionUtils.grownCapacity(3));
        assertEquals(17, CollectionUtils.grownCapacity(12));
        assertEquals(Integer.MAX_VALUE, CollectionUtils.grownCapacity(1 << 30));
        assertEquals(-5, CollectionUtils.grownCapacity(-5));
        assertEquals(Map.of("k", "v"), CollectionUtils.pairToMap(new Pair("k", "v")));
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put("b", 2);
        m.put("a", 1);
        // firstEntryAsMap keeps only the first entry in insertion order, "b" here, not the
        // smallest key.
        assertEquals(Map.of("b", 2), CollectionUtils.firstEntryAsMap(m));
        a6 b = new b6(() -> 1), c = new c6(() -> 1);
        // Values already of type b6 or c6 come back as is. A serializable lambda is expected to be
        // wrapped in b6 and a plain one in c6.
        assertSame(b, CollectionUtils.wrapSerializable(b));
        assertSame(c, CollectionUtils.wrapSerializable(c));
        assertTrue(CollectionUtils.wrapSerializable((a6 & Serializable) () -> 1) instanceof b6);
        assertTrue(CollectionUtils.wrapSerializable(() -> 1) instanceof c6);
        List<Runnable> ran = new ArrayList<>();
        Runnable r = () -> {};
        CollectionUtils.wrapExecutor(ran::add).execute(r);
        assertEquals(List.of(r), ran);
    }

    @Test public void addSuppressedAddsAndRefusesNulls() throws Exception {
        ThrowableCompat t = new ThrowableCompat();
        Exception cause = new Exception(), ex = new Exception();
        // ex is expected to be attached to cause. A null for either argument gives a
        // NullPointerException whose message names that argument.
        t.addSuppressed(cause, ex);
        assertArrayEquals(new Throwable[] {ex}, cause.getSuppressed());
        assertTrue(assertThrows(NullPointerException.class, () -> t.addSuppressed(null, ex)).getMessage().contains("cause"));
        assertTrue(assertThrows(NullPointerException.class, () -> t.addSuppressed(cause, null)).getMessage().contains("exception"));
    }

    @Test public void transportAndFlags() {
        // The parts' string forms are joined in order, so "v", 1, ".", 2 gives "v1.2".
        assertEquals("v1.2", TransportHelper.concat("v", 1, ".", 2));
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ((TransportRegistrar) new TransportHelper().create(new DependencyContainer(app))).context);
        // The originals are saved first so the finally block can restore them even if an assertion
        // fails.
        long old = jb.b.flags.flag;
        boolean was = ua.b.flag;
        try {
            // Changing both values shows that the getters read the statics live instead of an
            // earlier copy.
            jb.b.flags.flag = old + 7;
            ua.b.flag = !was;
            assertEquals(jb.b.flags.flag, AppIds.INSTANCE.get());
            assertEquals(ua.b.flag, CollectionUtils.INSTANCE.get());
        } finally {
            jb.b.flags.flag = old;
            ua.b.flag = was;
        }
    }

    @Test public void llMergesCommaLists() {
        ll l = new ll();
        // Expected: empty items from leading, trailing or doubled commas drop out, and the two
        // lists are joined with commas. If nothing is left, the result is null.
        assertEquals("a,b", l.a(",a,", "b,"));
        assertEquals("b", l.a("", "b"));
        assertEquals("b", l.a(",,", "b"));
        assertEquals("a", l.a("a", ","));
        assertNull(l.a(",", ",,"));
    }

    @Test public void ll1ListsAndCallback() {
        ll1 lists = new ll1(1, 0);
        rj2 x = () -> 1, y = () -> 2;
        lists.b(x);
        pj2 p = lists.d();
        // After b(x), d() is expected to give x in its first list and an empty second list, and
        // a(y) to throw with this constructor.
        assertEquals(List.of(x), p.a);
        assertTrue(p.b.isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> lists.a(y));
        pl1 buf = new pl1();
        nl1 item = new nl1();
        // While buf.d holds a value, c(null) is expected to clear it and queue the item first.
        // With the queue empty and e at 1, the item is expected in buf.d, and i clears it.
        buf.d = "busy";
        new ll1(buf, item).c(null);
        assertNull(buf.d);
        assertSame(item, buf.c.peekFirst());
        buf.c.clear();
        buf.e = 1;
        new ll1(buf, item).c(null);
        assertSame(item, buf.d);
        new ll1(buf, item).i(new Exception());
        assertNull(buf.d);
    }

    @Test public void oo0GivesProviderValueWithExecutor() {
        bj0 bj = new bj0();
        // Kind 0 is expected to give a one-element set holding an rn0 of the provider's value and
        // b50.f; kind 1 gives that rn0 directly.
        Set<?> set = (Set<?>) new oo0(null, () -> bj, 0).f();
        assertEquals(1, set.size());
        rn0 r = (rn0) set.iterator().next();
        assertSame(bj, r.a);
        assertSame(b50.f, r.b);
        uk1 u = new uk1();
        r = (rn0) new oo0(null, () -> u, 1).f();
        assertSame(u, r.a);
        assertSame(b50.f, r.b);
    }

    @Test public void l11HandsConvertedBundleOn() throws Exception {
        eb0 deps = new eb0();
        deps.a = new mg1();
        deps.a.a = new d00();
        deps.a.a.d = "s";
        deps.a.a.e = List.of();
        deps.b = new jb0();
        deps.b.b = new ia0();
        deps.b.b.b = RuntimeEnvironment.getApplication();
        // Every supplier returns null, so the result depends only on the bundle and the string
        // field set above.
        deps.b.k = deps.b.Y = deps.b.y0 = deps.b.R = deps.c = () -> null;
        Bundle req = new Bundle();
        req.putString("k", "v");
        // The bundle's key is expected in the resulting JSON object; with d set to null the same
        // call throws.
        assertEquals("v", ((JSONObject) new l11(deps).a(req).a).getString("k"));
        deps.a.a.d = null;
        assertThrows(NullPointerException.class, () -> new l11(deps).a(req));
    }

    @Test public void emptyListenerThrows() {
        assertThrows(NullPointerException.class, () -> EmptyListener.INSTANCE.handle(new EventPayload()));
    }
}

/*
 * Static helpers that wrap an Executor in an adapter, size a hash map for an expected count, and
 * turn a pair or the first map entry into a one-entry map. They also wrap a value in b6 or c6
 * depending on whether it is Serializable. As a Supplier it returns p() called on the value from
 * ua.b.
 */
package app.download;

import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.measurement.a6;
import com.google.android.gms.internal.measurement.b6;
import com.google.android.gms.internal.measurement.c6;
import com.google.android.gms.internal.measurement.ua;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import common.Supplier;
import concurrent.ExecutorAdapter;
import concurrent.WrappedExecutor;
import types.Pair;

public class CollectionUtils implements Supplier {
    public static final CollectionUtils INSTANCE = new CollectionUtils();
    public static int itemLayoutId;
    public static qg cachedValue;

    @Override
    public Object get() {
        return ua.b.get().p();
    }

    public static final ExecutorAdapter wrapExecutor(Executor executor) {
        if (executor instanceof WrappedExecutor) {
            WrappedExecutor wrapped = (WrappedExecutor) executor;
        }

        return new ExecutorAdapter(executor);
    }
    /**
     * Gives the capacity for an expected size at a 0.75 load factor. For example, 12 gives
     * (int)(12 / 0.75 + 1) = 17. Sizes 0 to 2 just add one, negatives come back unchanged, and
     * anything from 2^30 up is capped at Integer.MAX_VALUE.
     */
    public static final int grownCapacity(int size) {
        if (size >= 0) {
            if (size < 3) size++;
            else if (size < 1073741824) size = (int)((float)size / .75f + 1.0f);
            else size = Integer.MAX_VALUE;
        }
        return size;
    }

    public static final Map pairToMap(final Pair pair) {
        final Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        return singletonMap;
    }

    @SuppressWarnings("unchecked")
    public static final Map firstEntryAsMap(LinkedHashMap entries) {
        // An empty map throws NoSuchElementException here, and only the first entry in insertion
        // order is kept.
        final Map.Entry<Object, Object> next = (Map.Entry<Object, Object>) entries.entrySet().iterator().next();
        final Map<Object, Object> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        return singletonMap;
    }

    public static a6 wrapSerializable(final a6 value) {
        // Values that are already b6 or c6 come back unchanged, so wrapping twice adds no second
        // layer.
        if (!(value instanceof c6) && !(value instanceof b6)) {
            if (value instanceof Serializable) {
                return new b6(value);
            }
            return new c6(value);
        }
        return value;
    }
}

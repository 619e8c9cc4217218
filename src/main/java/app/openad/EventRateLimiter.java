/*
 * Keeps a persisted history of event times in whole seconds and tells whether too many fall inside
 * a window. The constructor reloads stored strings. recordEvent adds the current second, keeps the
 * 20 newest and writes them back. isLimited counts entries within windowSeconds of now against
 * maxCount, and a zero in either limit disables it.
 */
package app.openad;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class EventRateLimiter extends RateLimiter {
    public final String eventsKey;
    public int maxCount = 0;
    public int windowSeconds = 0;
    /**
     * Sorted ascending, so iteration runs oldest first, and events in the same second collapse
     * into one entry.
     */
    public final TreeSet<Long> timestamps = new TreeSet<>();

    public EventRateLimiter(OpenAdApplication app, String key) {
        super(app, key);
        this.eventsKey = key + ".events";
        for (String s : prefs.getStringSet(eventsKey, new HashSet<>())) {
            try {
                timestamps.add(Long.parseLong(s));
            } catch (Exception e) {
                // Unparseable entries are skipped and the rest still load.
                e.printStackTrace();
            }
        }
    }

    public final void recordEvent() {
        timestamps.add(System.currentTimeMillis() / 1000);
        // Keep only the 20 newest timestamps.
        int toRemove = Math.max(timestamps.size() - 20, 0);
        List<Long> remove = new ArrayList<>();
        // Ascending order makes the first toRemove entries the oldest, so with 23 stored the 3
        // oldest go.
        for (long ts : timestamps) {
            if (toRemove > 0) {
                remove.add(ts);
                --toRemove;
            }
        }
        // Removal runs after the loop because changing the TreeSet during iteration would throw
        // ConcurrentModificationException.
        for (long ts : remove) {
            timestamps.remove(ts);
        }
        Set<String> stored = new LinkedHashSet<>();
        for (Long ts : timestamps) {
            stored.add("" + ts);
        }
        prefs.edit().putStringSet(eventsKey, stored).apply();
    }

    public final boolean isLimited() {
        boolean limited = false;
        if (maxCount != 0) {
            if (windowSeconds != 0) {
                long now = System.currentTimeMillis() / 1000;
                int count = 0;
                for (long ts : timestamps) {
                    // Inclusive, so with a 60-second window an event exactly 60 seconds old still
                    // counts.
                    if (now - ts <= windowSeconds) {
                        ++count;
                    }
                }
                if (count >= maxCount) {
                    limited = true;
                }
            }
        }
        if (limited) {
            Log.d("lama.LimitChecker", key + ":isLimited");
        }
        return limited;
    }

}

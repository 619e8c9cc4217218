// Stand-in for the remote config SDK's value getter: reads the activated and default caches.
package configstore;

import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ConfigGetter {
    static final String TAG = "RemoteConfig";

    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    public static ConfigContainer getContainer(ConfigCache cache) {
        return cache.container;
    }

    public static String getStringFrom(ConfigCache cache, String key) {
        ConfigContainer container = cache.container;
        Object value = container == null ? null : container.values.opt(key);
        return value == null ? null : String.valueOf(value);
    }

    public static Set<String> getKeys(ConfigCache cache) {
        Set<String> keys = new HashSet<>();
        if (cache.container != null) {
            for (Iterator<String> it = cache.container.values.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    public static void logMissing(String key, String type) {
        Log.w(TAG, "No " + type + " value for key " + key);
    }

    /**
     * Only logs here; Firebase Remote Config's getter also hands the activated values to any
     * registered personalization listeners.
     */
    public void notifyAccess(ConfigContainer container, String key) {
        Log.d(TAG, "Accessed " + key);
    }
}

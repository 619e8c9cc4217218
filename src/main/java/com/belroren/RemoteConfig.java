/*
 * Reads remote configuration values through a ConfigClient getter, preferring the activated cache
 * and falling back to the defaults cache, and copies them into the static tunables of Vars.
 * Vars.update() finds its target fields by reflection, so a field is filled only when its name
 * equals its config key in upper case. getLong() and getString() supply the converted values, with
 * 0 or the empty string when a key is in neither cache.
 */
package com.belroren;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.internal.ads.et;

import configsdk.ConfigClient;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigGetter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class RemoteConfig {


    public Set<String> pendingKeys = new HashSet<>();
    public ConfigClient configSource;


    /**
     * Activated values win and are reported through notifyAccess; a defaults-cache value is
     * returned without that report, and a key in neither cache is logged and yields the empty
     * string.
     */
    public static String getString(RemoteConfig rc, String key) {

        String value = null;

        ConfigGetter getter = rc.configSource.getter;
        ConfigCache activatedCache = getter.activatedCache;

        String activatedString = ConfigGetter.getStringFrom(activatedCache, key);

        if (activatedString != null) {
            getter.notifyAccess(ConfigGetter.getContainer(activatedCache), key);
            value = activatedString;
        } else {
            ConfigCache defaultConfigsCache = getter.defaultsCache;
            String defaultString = ConfigGetter.getStringFrom(defaultConfigsCache, key);
            if (defaultString != null) {
                value = defaultString;
            } else {
                ConfigGetter.logMissing(key, "String");
                value = "";
            }
        }


        return value;
    }

    /**
     * Any JSONException from the activated or default container, such as a missing key or text
     * that is not a number, counts as absent, so lookup falls through to the defaults and finally
     * to 0.
     */
    public final long getLong(String key) {
        long longValue = 0L;

        ConfigGetter getter = configSource.getter;
        final ConfigCache configCache = getter.activatedCache;

        final ConfigContainer entry = ConfigGetter.getContainer(configCache);
        Long activatedLong = null;
        if (entry != null) {
            try {
                activatedLong = entry.values.getLong(key);

            } catch (JSONException e) {
                activatedLong = null;
            }
        }



        if (activatedLong != null) {
            getter.notifyAccess(ConfigGetter.getContainer(configCache), key);
            longValue = activatedLong;
        } else {

            ConfigContainer defaultConfig = ConfigGetter.getContainer(getter.defaultsCache);
            Long defaultValue = null;

            if (defaultConfig != null) {
                try {

                    defaultValue = defaultConfig.values.getLong(key);
                } catch (JSONException ignored) {
                }
            }

            if (defaultValue != null) {
                longValue = defaultValue;
            } else {
                ConfigGetter.logMissing(key, "Long");
                longValue = 0L;
            }
        }

        return longValue;
    }


    @Keep
    static public class Vars {
        // Interstitials
        public static int MAX_REQUESTS = 5;
        public static int MAX_REQUESTS_PERIOD_SEC = 30;
        public static int MAX_CLICKS = 3;
        public static int MAX_CLICKS_PERIOD_SEC = 15 * 1000;
        public static int RETRY_MAX_COUNT = 4;
        public static long RETRY_MIN_TIMEOUT_MS = 1000;
        public static long RETRY_MAX_TIMEOUT_MS = 10 * 1000;
        public static long RETRY_TIMEOUT_INC_MS = 1 * 1000;
        public static int P_ROUTE = 1;
        public static  int AD_LOAD_TIMEOUT_MS = 15 * 1000;

        public static int SPLASH_TIMEOUT_SEC = 30;
        public static int SPLASH_CHAIN_TIMEOUT_SEC = 8;


        public static String APP_OPEN_AD_UNIT = "";
        public static String INTER_AD_UNIT = "";
        public static String NATIVE_AD_UNIT = "";


        private final static Class<Vars> cls = Vars.class;
        private final static boolean DONT_UPDATE = false;

        public static void update(RemoteConfig remoteConfig) {
            Log.d("lama.RemoteConfig", "Full update");

            // Only public, non-final fields whose names are already all upper case become keys, so
            // the private cls and DONT_UPDATE are left out while MAX_REQUESTS is included.
            Field[] fields = cls.getDeclaredFields();
            HashSet<String> keys = new HashSet<String>();
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers)
                        && !Modifier.isFinal(modifiers)) {
                    String upperName = field.getName().toUpperCase();
                    if (upperName.equals(field.getName())) {
                        keys.add(upperName);
                    }
                }
            }

            update(remoteConfig, keys);
        }

        public static void update(RemoteConfig remoteConfig, Set<String> keys) {
            Log.d("lama.RemoteConfig", "updatedKeys:" + keys);


            ConfigGetter getter = remoteConfig.configSource.getter;

            // The union of both caches' keys decides which requested fields can be filled.
            HashSet<String> allKeys = new HashSet<>();
            ConfigCache activatedCache = getter.activatedCache;
            allKeys.addAll(ConfigGetter.getKeys(activatedCache));
            ConfigCache defaultsCache = getter.defaultsCache;
            allKeys.addAll(ConfigGetter.getKeys(defaultsCache));

            Map<String, et> values = new HashMap<>();

            // values ends up with an entry for every key in the union, and only its key set is
            // used below.
            for (String key : allKeys) {
                et value;
                if (ConfigGetter.getStringFrom(activatedCache, key) != null) {
                    getter.notifyAccess(ConfigGetter.getContainer(activatedCache), key);
                    value = new et();
                } else {
                    if (ConfigGetter.getStringFrom(defaultsCache, key) != null) {
                        value = new et();
                    } else {
                        ConfigGetter.logMissing(key, "FirebaseRemoteConfigValue");
                        value = new et();
                    }
                }
                values.put(key, value);
            }

            // Requested keys that neither cache holds are skipped, and their fields keep their
            // current values.
            for (String key : keys) {
                if (!values.containsKey(key)) {
                    continue;
                }
                try {
                    Field f = cls.getDeclaredField(key);

                    Class<?> type = f.getType();
                    if (Long.class.equals(type) ||
                            long.class.equals(type)) {
                        // The fields are static, so the object argument passed to the setter is
                        // ignored.
                        f.setLong(cls, remoteConfig.getLong(key));
                    } else if (Integer.class.equals(type) ||
                            int.class.equals(type)) {
                        // The long is narrowed to int, so values outside the int range wrap; e.g.
                        // 4294967297 becomes 1.
                        f.setInt(cls, (int) remoteConfig.getLong(key));
                    } else if (String.class.equals(type)) {
                        f.set(cls, getString(remoteConfig, key));
                    } else {
                        Log.e("lama.RemoteConfig", "Unknown type for field " + key);
                    }

                } catch (NoSuchFieldException e) {
                    // Only an explicit key set can name a field that Vars lacks; the full update
                    // builds its keys from the fields themselves.
                    Log.w("lama.RemoteConfig", "Unknown field " + key);
                    continue;
                } catch (Exception e) {
                    // Any other failure is printed, and the loop moves on to the next key.
                    e.printStackTrace();
                }
            }
        }
    }
}

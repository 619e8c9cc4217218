// Stand-in for the AppMetrica SDK: every report is written to the log under the tag "AppMetrica".
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

/**
 * Each method only logs its arguments; the real AppMetrica SDK sends these reports to its servers.
 */
public final class YandexMetrica {
    static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate: " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "enableActivityAutoTracking: " + application.getPackageName());
    }

    public static void reportEvent(String name) {
        Log.i(TAG, "reportEvent: " + name);
    }

    public static void reportEvent(String name, String json) {
        Log.i(TAG, "reportEvent: " + name + " " + json);
    }

    public static void setUserProfileID(String id) {
        Log.i(TAG, "setUserProfileID: " + id);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.i(TAG, "reportUserProfile: " + profile.attributes);
    }

    public static void reportAdRevenue(AdType adType, String adUnitId, String adNetwork, long valueMicros, String currency) {
        Log.i(TAG, "reportAdRevenue: " + adType + " " + adUnitId + " " + adNetwork + " " + valueMicros + " " + currency);
    }
}

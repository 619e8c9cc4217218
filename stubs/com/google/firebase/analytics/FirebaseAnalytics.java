// Stand-in for Firebase Analytics: one instance per process, bound to the application context.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;
    public final Context context;

    FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /**
     * Replaced on a new application context; Firebase keeps its first instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}

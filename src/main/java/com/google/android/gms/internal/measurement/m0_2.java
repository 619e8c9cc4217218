package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Build;

public final class m0_2 {
    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
     */
    public static void b(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, 1);
        }
    }
}

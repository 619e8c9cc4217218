package app.push;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.m0_2;

public final class RequestPermissionListener implements DialogInterface.OnClickListener {
    public final NotificationPermissionHelper helper;

    public RequestPermissionListener(NotificationPermissionHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
        m0_2.b(helper.activity, new String[]{"android.permission.POST_NOTIFICATIONS"});
    }
}

// Stand-in for the push SDK's foreground service: posts its notification, whose tap opens the app.
package com.ms;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class MyService extends Service {
    public static String tag;
    public static String channelId;
    public static String channelName;
    public static int iconRes;
    public static int notificationId;
    public static Application application;
    public static String appPackage;

    public static String getNid() {
        SharedPreferences prefs = application.getSharedPreferences("com.ms.MyService", Context.MODE_PRIVATE);
        String nid = prefs.getString("nid", null);
        if (nid == null) {
            nid = UUID.randomUUID().toString();
            prefs.edit().putString("nid", nid).apply();
        }
        return nid;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(appPackage);
        Notification notification = new Notification.Builder(this, channelId)
                .setSmallIcon(iconRes)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .build();
        startForeground(notificationId, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

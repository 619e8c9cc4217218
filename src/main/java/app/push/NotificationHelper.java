/*
 * When a helper is built for an activity, it makes sure the service's notification channel exists,
 * using the service's channel id and name at default importance. On devices before API 26 the
 * constructor only stores the activity.
 */
package app.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.ms.MyService;

public final class NotificationHelper {
    public final Activity activity;

    /**
     * Creates the channel MyService posts to. Channels exist only from API 26.
     */
    public NotificationHelper(Activity activity) {
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = activity.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(new NotificationChannel(
                    MyService.channelId, MyService.channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}

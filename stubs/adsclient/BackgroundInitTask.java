// Stand-in for the Google Mobile Ads SDK: initialization run on an executor.
package adsclient;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;

    public BackgroundInitTask(AdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}

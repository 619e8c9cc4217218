// Stand-in for the Google Mobile Ads SDK: app-open load run off the calling thread.
package appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.dg;

public class LoadTask implements Runnable {
    public final OpenAd.LoadCallback callback;
    public final String unit;

    public LoadTask(int kind, Context context, h1.e_2 request, OpenAd.LoadCallback callback, String unit) {
        this.callback = callback;
        this.unit = unit;
    }

    @Override
    public void run() {
        // Every load succeeds whatever the request; real loads can fail.
        new Handler(Looper.getMainLooper()).post(new dg(callback, unit));
    }
}

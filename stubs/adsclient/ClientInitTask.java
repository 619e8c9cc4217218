// Stand-in for the Google Mobile Ads SDK: initialization run on the client executor.
package adsclient;

import android.content.Context;

public class ClientInitTask extends BackgroundInitTask {
    public ClientInitTask(AdsSettingsManager manager, Context context) {
        super(manager, context);
    }
}

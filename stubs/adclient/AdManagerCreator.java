// Stand-in for the Google Mobile Ads SDK: app-open ad manager creator.
package adclient;

import android.content.Context;

public class AdManagerCreator {
    public AdManagerCreator(ClientFactory factory, Context context, AdSizeInfo size, String unit,
            com.google.android.gms.internal.ads.zu adapters) {}

    public Object create(Context context, boolean remote) {
        return new AdManagerClient();
    }
}

// Stand-in for the Google Mobile Ads SDK: app-open ad manager; a load answers with an ad.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dg;

public class AdManagerClient {
    public dg listener;

    public void setAppOpenListener(dg listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(RequestParcel request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(listener);
    }
}

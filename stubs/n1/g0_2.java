// Stand-in for the Google Mobile Ads SDK: native ad loader builder; its loader answers with an ad.
package n1;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.vx;
import com.google.android.gms.internal.ads.wx;

public class g0_2 extends d3_2 {
    public final String unit;
    public wx listener;
    public u3_2 events;
    public nn options;

    public g0_2(String unit) {
        this.unit = unit;
    }

    public void k3(wx listener) throws RemoteException {
        this.listener = listener;
    }

    public void t3(u3_2 events) throws RemoteException {
        this.events = events;
    }

    public void F2(nn options) throws RemoteException {
        this.options = options;
    }

    public c3_2 h() throws RemoteException {
        return new c3_2(this);
    }

    /**
     * Ignores the request and always delivers an ad; a real Google Mobile Ads load can fail.
     */
    @Override
    public void a(h1.e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a.onLoaded(new vx(unit)));
    }
}

// Stand-in for the Google Mobile Ads SDK: SDK initialization state.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import initialization.InitCompleteListener;

public class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitCompleteListener> listeners = new ArrayList<>();
    public final Object configuration = new Object();
    public Service service;

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean getStatus() {
        return initialized;
    }

    public void connect(Context context) {
        service = new Service();
    }

    public void initialize(Context context) {
        List<InitCompleteListener> done;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCompleteListener l : done) l.onComplete();
    }

    public static class Service {
        public InitStatusCallback statusCallback;

        public void setStatusCallback(InitStatusCallback c) throws RemoteException {
            statusCallback = c;
        }

        public void registerAdapters(com.google.android.gms.internal.ads.zu adapters) throws RemoteException {}
    }
}

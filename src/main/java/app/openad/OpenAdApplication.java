/*
 * Application entry point that builds the ad controller in every process. Only in the main process
 * does it set up remote config, Firebase Analytics, the ads SDK and the logcat monitor. The main
 * process is found by matching this pid among the running processes and comparing that name with
 * the package name. SDK start-up first checks shared state under a lock. A start already in
 * progress gets the listener queued, and a finished one calls it at once. Otherwise this call
 * marks initialization as begun and runs it on one of two executors or on the calling thread, as
 * the flags decide.
 */
package app.openad;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.p40;
import com.google.android.gms.internal.ads.zu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belroren.RemoteConfig;

import configsdk.ConfigClient;

import adsclient.AdsClientRegistry;
import adsclient.AdsSettingsManager;
import adsclient.BackgroundInitTask;
import adsclient.ClientInitTask;
import adsclient.InitStatusCallback;

public class OpenAdApplication extends Application {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RemoteConfig remoteConfig = new RemoteConfig();
    public com.belroren.AdsController manager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the process check, so secondary processes also get a controller.
        manager = new com.belroren.AdsController(this);
        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();
        // Stays null if no running process matches, and the package comparison then fails,
        // skipping all setup.
        String processName = null;
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .getRunningAppProcesses()) {
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }
        // Only the main process sets up analytics, ads and the logcat monitor.
        if (packageName.equals(processName)) {
            remoteConfig.configSource = new ConfigClient(this);
            FirebaseAnalytics.getInstance(this);
            InitLogger initLogger = new InitLogger();
            AdsSettingsManager m = AdsSettingsManager.getInstance();
            boolean startInitialization = false;
            // The state check and the flag change share one lock, so two callers cannot both start
            // initialization.
            synchronized (m.lock) {
                if (m.initializing) {
                    m.listeners.add(initLogger);
                } else if (m.initialized) {
                    m.getStatus();
                    initLogger.onComplete();
                } else {
                    m.initializing = true;
                    m.listeners.add(initLogger);
                    startInitialization = true;
                }
            }
            if (startInitialization) {
                // Connection and start-up run outside the state lock, guarded by serviceLock
                // instead.
                synchronized (m.serviceLock) {
                    try {
                        m.connect(this);
                        m.service.setStatusCallback(new InitStatusCallback(m));
                        m.service.registerAdapters(new zu());
                        m.configuration.getClass();
                        m.configuration.getClass();
                    } catch (RemoteException e) {
                        // A failed remote call is logged, and start-up still goes on.
                        p40.h("MobileAdsSettingManager initialization failed", e);
                    }
                    bl.a(this);
                    if (((Boolean) lm.a.d()).booleanValue()
                            && ((Boolean) AdsClientRegistry.instance.flags.a(bl.J8)).booleanValue()) {
                        p40.b("Initializing on bg thread");
                        f40.a.execute(new BackgroundInitTask(m, this));
                    } else if (((Boolean) lm.b.d()).booleanValue()
                            && ((Boolean) AdsClientRegistry.instance.flags.a(bl.J8)).booleanValue()) {
                        f40.b.execute(new ClientInitTask(m, this));
                    } else {
                        p40.b("Initializing on calling thread");
                        m.initialize(this);
                    }
                }
            }
            // Started only after the SDK start-up has been handed off.
            new AppLogcatMonitor(this).start();
        }
    }

}

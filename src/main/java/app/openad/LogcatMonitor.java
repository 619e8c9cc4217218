/*
 * Background thread that watches the app's own log output and drops loaded ads when certain
 * failures appear. It clears the buffer, starts a logcat process and reads lines until the stream
 * ends or fails. A disconnect or renderer-crash line makes it call destroyAd on each existing
 * app-open and interstitial manager.
 */
package app.openad;

import com.belroren.AppOpenManager;
import com.belroren.InterstitialManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class LogcatMonitor extends Thread {
    @Override
    public final void run() {
        try {
            // Clears the buffer first, and waits for it, so lines from before the monitor started
            // cannot drop ads.
            Runtime.getRuntime().exec("logcat -c").waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            // If clearing fails, monitoring never starts.
            return;
        }
        Process myProc;
        try {
            myProc = Runtime.getRuntime().exec("logcat v main");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(myProc.getInputStream()));
        while (true) {
            String str;
            try {
                str = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // A null line means the logcat output ended, which ends the thread.
            if (str == null) {
                return;
            }
            // The cast succeeds only when this is an AppLogcatMonitor, and it gives the loop the
            // application's ad controller.
            AppLogcatMonitor monitor = (AppLogcatMonitor) this;
            // Drops the current ads when the ad service disconnects or the renderer crashes.
            String reason = "";
            if (str.contains("onServiceDisconnected")) {
                reason = "onServiceDisconnected";
            }
            // A crash reason replaces a disconnect reason when one line holds both.
            if (str.contains("Renderer process")) {
                if (str.contains("crash detected")) {
                    reason = "Renderer process crash detected";
                }
            }
            if (reason.length() > 0) {
                AppOpenManager appOpenManager = monitor.app.manager.appOpenManager;
                // Either manager may be null, so each is checked on its own.
                if (appOpenManager != null) {
                    appOpenManager.destroyAd(reason, str);
                }
                InterstitialManager interstitialManager = monitor.app.manager.interstitialManager;
                if (interstitialManager != null) {
                    interstitialManager.destroyAd(reason, str);
                }
            }
        }
    }

}

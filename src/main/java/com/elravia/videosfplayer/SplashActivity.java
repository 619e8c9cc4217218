/*
 * Splash screen that schedules an app-open ad with the splash timeout from RemoteConfig and passes
 * OpenMainRunnable to run after it. loadAds starts the app-open load and a timer that checks every
 * 100 ms for the same timeout. The timer loads the native ad once an app-open ad exists or has
 * been shown, and loads the interstitial once a native ad exists.
 */
package com.elravia.videosfplayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.belroren.RemoteConfig;

import com.belroren.BaseActivity;
import app.ui.handlers.OpenMainRunnable;

public class SplashActivity extends BaseActivity {

  @Override
  @SuppressLint("SetTextI18n")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    int timeoutSec = RemoteConfig.Vars.SPLASH_TIMEOUT_SEC;
    adManager.appOpenManager.scheduleShow(timeoutSec, new OpenMainRunnable(this));
  }

  @Override
  public String getScreenName() {
      return "SplashActivity";
  }

  @Override
  public void loadAds() {
    Log.d("SplashActivity", "loadAds");
    adManager.appOpenManager.load();
    int timeoutSec = RemoteConfig.Vars.SPLASH_TIMEOUT_SEC;
    // The loads are chained, so each manager starts only after the previous one has an ad. A load
    // call can repeat on every tick until the timer ends.
    new CountDownTimer(timeoutSec * 1000L, 100) {
      @Override
      public void onTick(long l) {
        if (adManager.appOpenManager.hasAd() || adManager.appOpenManager.shown) {
          adManager.nativeManager.load();
        }
        if (adManager.nativeManager.hasAd()) {
          adManager.interstitialManager.load();
        }
      }

      @Override
      public void onFinish() {
      }
    }.start();
  }
}

/*
 * Shows a splash screen that reports the launch extras as an event and then waits on an app-open
 * ad, followed by two step screens whose buttons may show an interstitial ad. onCreate copies each
 * non-null intent extra into an EventReporter event as text and reports it. It then schedules the
 * app-open show with the chain timeout from RemoteConfig and hands over AdReadyCallback. showStep2
 * and showStep3 swap in layouts and attach listeners that call back into this activity.
 * onStepClicked either shows an interstitial or runs a three-second spinner on the tapped button.
 */
package com.elravia.videosfplayer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.annotation.SuppressLint;

import com.belroren.AdCallback;
import com.belroren.EventReporter;
import com.belroren.InterstitialManager;
import com.belroren.RemoteConfig;
import com.yandex.metrica.YandexMetrica;

import app.ui.handlers.AdReadyCallback;
import com.belroren.BaseActivity;
import app.ui.handlers.ProgressDoneRunnable;
import app.ui.handlers.ReadyRunnable;
import app.ui.handlers.ShowProgressAltListener;
import app.ui.handlers.ShowProgressListener;
import app.ui.handlers.StopServiceAltListener;
import app.ui.handlers.StopServiceListener;

import app.download.ViewClickListener;

public class FilesActivity extends BaseActivity {
  public RelativeLayout backLayout;
  public RelativeLayout checkLayout;

  /**
   * Both buttons start with their spinners hidden, and a tap reveals the matching spinner.
   */
  public void showStep2() {
    setContentView(R.layout.step2);
    tryToShowNativeAd();
    RelativeLayout back = findViewById(R.id.back_to_video);
    this.backLayout = back;
    this.checkLayout = findViewById(R.id.check_video);
    TextView backText = findViewById(R.id.back_text);
    ProgressBar backProgress = findViewById(R.id.back_progress);
    TextView checkText = findViewById(R.id.check_text);
    ProgressBar checkProgress = findViewById(R.id.check_progress);
    backProgress.setVisibility(View.INVISIBLE);
    checkProgress.setVisibility(View.INVISIBLE);
    back.setOnClickListener(new ShowProgressListener(this, backProgress, backText));
    this.checkLayout.setOnClickListener(
                      new ShowProgressAltListener(this, checkProgress, checkText));
  }

  public void showStep3() {
    setContentView(R.layout.step3);
    findViewById(R.id.close).setOnClickListener(new StopServiceListener(this));
    findViewById(R.id.cont).setOnClickListener(new StopServiceAltListener(this));
  }

  /**
   * When an ad can be shown, it takes the place of the spinner path entirely. Otherwise the button
   * is disabled and its listener replaced before the spinner shows, so taps during the 3000 ms
   * wait start nothing. ProgressDoneRunnable then runs with the same views.
   */
  public void onStepClicked(ProgressBar progress, TextView statusText, RelativeLayout refView) {
    reportButtonPress(statusText);
    // canShow alone is not enough: timerHolder and its ad must also be present for the ad path.
    if (adManager.interstitialManager.canShow() && timerHolder != null && timerHolder.ad != null) {
      showInterstitialAd();
    } else {
      refView.setOnClickListener(new ViewClickListener(1, this, statusText));
      refView.setEnabled(false);
      progress.setVisibility(View.VISIBLE);
      statusText.setVisibility(View.INVISIBLE);
      safePostDelayed(new ProgressDoneRunnable(this, progress, statusText, refView), 3000L);
    }
  }

  /**
   * If the ad cannot show, ReadyRunnable runs at once so the flow still moves on. Otherwise
   * AdCallback holds it to run later, and shown and adCount are updated right after show is
   * called.
   */
  public void showInterstitialAd() {
    InterstitialManager interstitial = adManager.interstitialManager;
    ReadyRunnable onDone = new ReadyRunnable(this);
    if (!interstitial.canShow()) {
      Log.d("lama.InterstitialM", "Try to show but can't");
      onDone.run();
    } else {
      interstitial.shown = true;
      interstitial.ad.setListener(new AdCallback(interstitial, this, onDone));
      interstitial.ad.show(this);
      YandexMetrica.reportEvent(interstitial.buildEventName("show"));
      interstitial.adCount++;
    }
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    EventReporter.Event event = new EventReporter.Event(getLocalClassName() + ".IntentParams");
    try {
      // getExtras is null when no extras were sent, and keySet then throws into the outer catch.
      // The inner try keeps one bad value from dropping the remaining keys.
      Bundle bundle = getIntent().getExtras();
      for(String key : bundle.keySet()) {
        try {
          Object value = bundle.get(key);
          if (value == null) continue;
          event.put(key, value.toString());
        } catch (Exception error) {
          Log.e(getLocalClassName(), error.getMessage());
        }
      }
    } catch (Exception error) {
      Log.e(getLocalClassName(), error.getMessage());
    }
    event.report();
    int timeout = RemoteConfig.Vars.SPLASH_CHAIN_TIMEOUT_SEC;
    adManager.appOpenManager.scheduleShow(timeout, new AdReadyCallback(this));
  }

  @Override
  public String getScreenName() {
    return "FilesActivity";
  }
}

/*
 * Base screen that keeps paused true from onStop until the next onStart, so delayed actions and ad
 * callbacks skip UI work while the screen is stopped. On create it fetches the remote config. Once
 * the fetch completes it updates the shared vars, runs LimitCheckTask and then calls loadAds,
 * which subclasses override to start their ads. It also builds metric event names from the screen
 * name and reports button presses. For native ads it starts a countdown whose holder is kept in
 * timerHolder, and onDestroy cancels that timer and hands the held ad its a() call.
 */
package com.belroren;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yandex.metrica.YandexMetrica;

import app.openad.LimitCheckTask;
import app.openad.OpenAdApplication;

public abstract class BaseActivity extends Activity {


    /**
     * Безопасный PostDelayed
     */
    public final void safePostDelayed(Runnable action, long delay) {
        // The no-argument Handler uses the calling thread's Looper. paused is read when the delay
        // ends, not when the action is posted, so an action is dropped if the screen is stopped at
        // that moment.
        new Handler().postDelayed(() -> {
            if (!paused) {
                action.run();
            }
        }, delay);
    }

    /**
     * AdCallback also reads this flag before it runs its close callback.
     */
    public boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application to be an OpenAdApplication; any other type throws
        // ClassCastException.
        var app = (OpenAdApplication)getApplication();
        remoteConfig = app.remoteConfig;
        adManager = app.manager;

        // Once the remote config is fetched: update the vars, apply them to the managers, load ads
        remoteConfig.configSource.fetchAndActivate(() -> {
            // The vars are updated first, so the managers' load calls made from loadAds read the
            // fetched values, such as the load timeout.
            RemoteConfig.Vars.update(remoteConfig);
            new LimitCheckTask(this).run();
            loadAds();
        });
    }

    /**
     * Запуск загрузки рекламы, когда конфиг готов
     */
    public void loadAds() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        paused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        paused = true;
    }

    public AdsController adManager;
    public RemoteConfig remoteConfig;

    /**
     *  Получение имени Activity
     */
    public abstract String getScreenName();

    /**
     * Формирование имени события для метрики
     */
    public final String buildEventName(String... suffixes) {
        // The screen name is followed by each suffix after a dot, so "Main" with ("ad", "shown")
        // gives "Main.ad.shown", and with no suffixes gives just "Main".
        var sb = new StringBuilder(getScreenName());
        for (var suffix : suffixes) {
            sb.append(".");
            sb.append(suffix);
        }
        return sb.toString();
    }

    /**
     * Уведомляем о том, что нажали на кнопку что есть
     */
    public final void reportButtonPress(View view) {
        // A null view or any view that is not a TextView is ignored; buttons are TextViews, so
        // they are reported.
        if (!(view instanceof TextView)) return;
        TextView textView = (TextView)view;
        try {
            String buttonText = textView.getText().toString();
            YandexMetrica.reportEvent(getLocalClassName() + "." + buttonText + " PRESSED");
        } catch (Exception e) {
            // ну мы точно хотим чтобы оно было что-то сказало
            Log.e("reportButtonPress", e.getMessage());
        }
    }

    /**
     * Попытка запустить загрузку рекламы
     */
    public final void tryToShowNativeAd() {
        YandexMetrica.reportEvent(getLocalClassName() + ".TryToShowNativeAd");
        var nativeManager = adManager.nativeManager;
        // Each call makes a new holder, and timerHolder keeps only the latest one.
        NativeManager.LoadState holder = new NativeManager.LoadState();

        // ожидание нативной рекламы до 100 секунд
        holder.timer = new NativeAdCountdown(nativeManager, 100 * 1000L, holder, this).start();

        timerHolder = holder;
    }

    public NativeManager.LoadState timerHolder;

    @Override
    public final void onDestroy() {
        // Exceptions from cancelling the timer or from the ad are caught, so super.onDestroy is
        // still reached.
        var holderLocal = timerHolder;
        if (holderLocal != null) {
            try {
                if (holderLocal.timer != null) {
                    holderLocal.timer.cancel();
                }
                if (holderLocal.ad != null) {
                    holderLocal.ad.a();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}

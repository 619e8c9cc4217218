/*
 * Shared state and bookkeeping for one kind of ad. A subclass's load sets loading, reports the
 * request through onRequested and then ends in onLoaded or onLoadFailed. onLoadFailed clears
 * loading and schedules a later load with a growing, clamped delay, while onLoaded stamps
 * lastLoadTime and resets the retry state. Each instance owns a click limiter and a request
 * limiter keyed by its name, and isFresh treats a loaded ad as usable for four hours.
 */
package com.belroren;

import android.util.Log;

import app.openad.EventRateLimiter;
import app.openad.OpenAdApplication;

import com.yandex.metrica.YandexMetrica;

import java.util.Date;
import java.util.HashSet;

public abstract class CommonAdManager<Ad> {

    public final PendingAdQueue<Ad> adQueue = new PendingAdQueue<>();
    /**
     * The current ad, or null when there is none; the subclasses' hasAd also requires isFresh.
     */
    public Ad ad;
    /**
     * While true, the subclasses' load returns at once; onLoaded and onLoadFailed clear it.
     */
    public boolean loading = false;
    public boolean shown = false;
    /**
     * Time of the last successful load in epoch milliseconds; at 0 the age is huge, so isFresh is
     * false until the first load.
     */
    public long lastLoadTime = 0;

    public String adUnit = "";

    // статистика всяка
    public int adCount = 0;
    public int totalRequests = 0;
    public double revenue = 0f;

    // лимиты
    public final EventRateLimiter clickLimit;
    public final EventRateLimiter requestLimit;

    // всяка
    public final String name;
    public final OpenAdApplication context;
    public final HashSet<String> usedNames = new HashSet<>();
    /**
     * retryDelayMs keeps the last computed delay; retryCount counts failures since the last
     * successful load.
     */
    public long retryDelayMs;
    public long retryCount;

    /**
     * Incremented together with totalRequests in onRequested, and reset only here in the
     * constructor.
     */
    public int requestNum;

    /**
     * При создании проходит по всем именам до первого свободного
     */
    public CommonAdManager(OpenAdApplication context) {

        // Поиск свободного имени и резервирование
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            // Candidates are getName(), then getName() plus 1, 2 and so on; the first one not in
            // usedNames is recorded and becomes name.
            String mname = getName() + ((i > 0) ? i : "");
            if (!usedNames.contains(mname)) {
                usedNames.add(mname);
                name = mname;

                // Инитим
                retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
                retryCount = 0;
                requestNum = 0;
                this.context = context;
                // name also keys the limiters, giving for example "InterstitialManager.ClickLimit"
                // and "InterstitialManager.ReqLimit".
                clickLimit = new EventRateLimiter(context, name + ".ClickLimit");
                requestLimit = new EventRateLimiter(context, name + ".ReqLimit");
                return;
            }
        }
        // Reached only if every suffix up to Integer.MAX_VALUE is taken, because the final fields
        // are assigned only on the return path.
        throw new RuntimeException("Can't genName");
    }

    /**
     * It runs from this class's constructor before the subclass constructor body, so it must not
     * depend on subclass fields.
     */
    public abstract String getName();

    /**
     * Имеется ли готовая реклама
     */
    public abstract boolean hasAd();

    /**
     * Подготавливаем почву
     */
    public abstract void load();

    /**
     * Формирование имени события для метрики
     */
    public final String buildEventName(String... postfixes) {
        // For example, name "NativeManager" with ("adLoaded") gives "NativeManager.adLoaded".
        var sb = new StringBuilder(name);
        for (var postfix : postfixes) {
            sb.append(".");
            sb.append(postfix);
        }
        return sb.toString();
    }

    /**
     * Попытка обработать ошибку загрузки
     */
    public final void onLoadFailed(String msg) {
        // loading is cleared before the retry is scheduled, so the delayed load is not stopped by
        // its loading check.
        loading = false;

        // обрабатываем загрузку снова
        loadRetryWhenFail();

        // шлем инфу в метрику
        var eventName = buildEventName("adFailedToLoad");
        var event = new EventReporter.Event(eventName);
        event.put("msg", msg);
        event.report();
    }

    /**
     * Попытка перезагрузки при ошибке лоада
     */
    private void loadRetryWhenFail() {

        // после $RETRY_MAX_COUNT ошибок лоада больше не пробуем
        final long retryCount = ++this.retryCount;
        // The count goes up before the comparison, so with RETRY_MAX_COUNT 3 failures one to three
        // schedule retries and the fourth does not. Only onLoaded resets the count, so later
        // failures keep exceeding the limit until a load succeeds.
        if (retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
            Log.d("lama.CommonAdManager", "RETRY_MAX_COUNT (" + RemoteConfig.Vars.RETRY_MAX_COUNT + ") exceeded");
            return;
        }

        // каждый последующий раз таймаут увеличивается
        var retryDelay = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS + (retryCount - 1) * RemoteConfig.Vars.RETRY_TIMEOUT_INC_MS;
        // With MIN 1000, INC 2000 and MAX 10000, retries get 1000, 3000, 5000, 7000 and 9000, and
        // the sixth gets 11000, clamped to 10000. MIN is applied last, so it wins if MAX is below
        // MIN.
        retryDelay = Math.min(retryDelay, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
        retryDelay = Math.max(retryDelay, RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS);

        retryDelayMs = retryDelay;

        // делаем отложенный лоад
        Log.d("lama.CommonAdManager", "loadRetryWhenFail: " + retryDelay + "ms");

        loadRetry(retryDelay);
    }

    private void loadRetry(long retryDelay) {
        Log.d("lama.CommonAdManager", "loadRetry: " + retryDelay + "ms");
        // These are the same bounds as the caller's, so an already clamped delay does not change.
        retryDelay = Math.min(retryDelay, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
        retryDelay = Math.max(retryDelay, RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS);

        // The retry goes through load(), so it passes the same loading, freshness, ad unit and
        // limit checks.
        context.mainHandler.postDelayed(this::load, retryDelay);

    }

    /**
     * Обработка успешной загрузки
     * @param req Реквест
     */
    public final void onLoaded(AdRequest req) {
        loading = false;
        lastLoadTime = new Date().getTime();
        // Whole seconds since the epoch, cast to int for the event.
        int finishTime = (int)(lastLoadTime / 1000);

        if (req != null) {
            // The duration is truncated to whole seconds, so 2500 ms is reported as 2.
            long loadTimeMs = new Date().getTime() - req.startTime;
            var eventName = buildEventName("adLoaded");

            var event = new EventReporter.Event(eventName);
            event.put("number", req.number);
            event.put("startTime", (int) (req.startTime / 1000));
            event.put("finishTime", finishTime);
            event.put("loadTime", (int) (loadTimeMs / 1000));
            event.report();
        } else {
            var eventName = buildEventName("adLoaded");
            YandexMetrica.reportEvent(eventName);
        }

        // After a success, the next failure series starts again at retry 1 with the minimum delay.
        retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
        retryCount = 0;
    }

    /**
     * Обработка когда будет запрошен лоад
     */
    public final void onRequested(AdRequest req) {
        requestNum++;
        totalRequests++;
        var eventName = buildEventName("adRequested");

        var event = new EventReporter.Event(eventName);
        event.put("number", req.number);
        event.put("requestNum", requestNum);
        event.put("loadRetryNum", retryCount);
        event.put("startTime", (int)(req.startTime / 1000));
        event.report();
    }

    /**
     * проверка на то что не сильно старое (не старше 4 часов)
     */
    public final boolean isFresh() {
        // 14400000 ms is four hours; an ad loaded at exactly that age counts as stale.
        return new Date().getTime() - lastLoadTime < 14400000L;
    }
}

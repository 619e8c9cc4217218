package com.belroren;

import android.util.Log;

import java.util.Date;

public final class AdRequest extends h1.e_2 {
    /**
     * Shared by all managers and never reset here, so numbers keep rising for the life of the
     * process. The first request is 1.
     */
    public static int requestCounter;
    public int number = 0;
    /**
     * Captured at construction. onLoaded measures the load time from this value.
     */
    public final long startTime = new Date().getTime();

    public AdRequest(h1.e_2.a_2 builder) {
        super(builder);
    }

    /**
     * Create numbered ad request and report it to metrica
     * @return adRequest
     */
    public static AdRequest create() {
        var builder = new h1.e_2.a_2();
        var metricaRequest = new AdRequest(builder);
        metricaRequest.number = ++requestCounter; // увеличиваем порядковый номер запроса
        Log.d("lama.AdRequest", "make " + metricaRequest);

        // отсылаем в метрику информацию о запросе
        var event = new EventReporter.Event("AdRequest.make");
        event.put("number", metricaRequest.number);
        // Truncated to whole seconds, so 5,999 ms gives 5.
        event.put("startTime", (int)(metricaRequest.startTime / 1000));
        event.report();

        return metricaRequest;
    }

    @Override
    public final String toString() {
        return "AdRequest{number=" + number + "}";
    }
}

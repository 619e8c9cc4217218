/*
 * An Event holds key-value pairs in a JsonMap and reports its name together with the map's string
 * form. reportEvent reads its varargs as key, value pairs.
 */
package com.belroren;

import app.openad.JsonMap;

import com.yandex.metrica.YandexMetrica;

public final class EventReporter {

    public static final class Event extends JsonMap {
        public final String name;

        public Event(String eventName) {
            name = eventName;
        }

        /**
         * Send event to metrica
         */
        public final void report() {
            String json = toString();
            YandexMetrica.reportEvent(name, json);
        }
    }

    public static void reportEvent(String eventName, String... args) {
        var event = new Event(eventName);
        // Integer division drops an odd last argument, so five args give two pairs and the fifth
        // is ignored.
        for (int i = 0; i < args.length / 2; i++) {
            event.put(args[i * 2], args[i * 2 + 1]);
        }
        event.report();
    }
}

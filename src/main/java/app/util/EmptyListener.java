/*
 * Single shared subscriber whose handle dereferences the event and then always throws.
 */
package app.util;

import events.EventPayload;
import events.EventSubscriber;

public final class EmptyListener implements EventSubscriber {
    public static final EmptyListener INSTANCE = new EmptyListener();

    @Override
    public final void handle(EventPayload event) {
        event.getClass();
        throw null;
    }
}

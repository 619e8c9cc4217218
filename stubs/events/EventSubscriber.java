// Stand-in for a library's event subscriber interface.
package events;

public interface EventSubscriber {
    void handle(EventPayload event);
}

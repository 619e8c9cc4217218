// Stand-in for a library's event payload type.
package events;

public class EventPayload {
}

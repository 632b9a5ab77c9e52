// Stand-in for the event fan-out helper's handler: replacement written from its callers.
package events;

public interface EventHandler {
    void forwardEvent(Event event);
}

// Stand-in for the event-transport Priority enum as the event store names it: replacement written from its callers.
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

// Stand-in for the event-transport API's Priority enum: replacement written from its callers.
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

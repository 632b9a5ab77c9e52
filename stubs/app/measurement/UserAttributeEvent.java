// Stand-in for the measurement library's user attribute value record: replacement written from its callers.
package app.measurement;

public final class UserAttributeEvent {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public UserAttributeEvent(String origin, long timestamp, String name, Object value) {
        this.origin = origin;
        this.timestamp = timestamp;
        this.name = name;
        this.value = value;
    }
}

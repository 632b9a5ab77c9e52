// Stand-in for the event transport's event metadata row: replacement written from its callers.
package eventstore;

public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

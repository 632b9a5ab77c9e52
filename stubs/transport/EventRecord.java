// Stand-in for the event transport's stored event record: replacement written from its callers.
package transport;

import containers.ContentValuesBuilder;

import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public ContentValuesBuilder toBuilder() {
        return new ContentValuesBuilder(this);
    }
}

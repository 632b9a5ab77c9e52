// Stand-in for the event transport's event under the event store's name: the event of TransportEvent.
package transport;

import containers.ContentValuesBuilder;

import java.util.Map;

public final class EventRecord extends TransportEvent {
    public EventRecord(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Map<String, String> metadata) {
        super(transportName, eventMillis, uptimeMillis, payload, metadata);
    }

    public ContentValuesBuilder toBuilder() {
        return new ContentValuesBuilder(this);
    }
}

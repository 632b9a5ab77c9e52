// Stand-in for two merged pieces: the event transport's event record builder and the app-core component container: replacement written from their callers.
package containers;

import transport.EventRecord;

import java.util.HashMap;
import java.util.Map;

public final class ContentValuesBuilder {
    private final EventRecord base;
    private final HashMap<String, String> metadata;
    private final Map<Class, Object> components;

    /** Record builder: starts from the record, metadata may be added. */
    public ContentValuesBuilder(EventRecord base) {
        this.base = base;
        this.metadata = new HashMap<>(base.metadata);
        this.components = null;
    }

    /** Component container over the registered components. */
    public ContentValuesBuilder(Map<Class, Object> components) {
        this.base = null;
        this.metadata = null;
        this.components = components;
    }

    public ContentValuesBuilder put(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(base.transportName, base.eventMillis, base.uptimeMillis, base.payload, metadata);
    }

    public Object get(Class type) {
        return components.get(type);
    }
}

// Stand-in for the event transport's transport context (backend, priority, extras): replacement written from its callers.
package transport;

import builders.FieldsBuilder;

import priority.EventPriority;

public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static FieldsBuilder builder() {
        FieldsBuilder builder = new FieldsBuilder();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }
}

// Stand-in for the event transport's transport context under the event store's name: the context of TransportRoute.
package transport;

import builders.FieldsBuilder;

import priority.EventPriority;

public final class EventContext extends TransportRoute {
    public EventContext(String backendName, EventPriority priority, byte[] extras) {
        super(backendName, priority, extras);
    }

    public static FieldsBuilder builder() {
        FieldsBuilder builder = new FieldsBuilder();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }
}

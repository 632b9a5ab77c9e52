// Stand-in for the event transport's transport context (backend, priority, extras): replacement written from its callers.
package transport;

import priority.EventPriority;

public class TransportRoute {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportRoute(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}

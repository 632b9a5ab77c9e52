// Stand-in for the event transport's transport context builder: replacement written from its callers.
package builders;

import priority.EventPriority;

import transport.EventContext;

public final class FieldsBuilder {
    /** The capture pipeline's processor, where the builder stands for the pipeline. */
    public Object target;
    public String backendName;
    public EventPriority priority;
    public byte[] extras;

    public FieldsBuilder setKey(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new EventContext(backendName, priority, extras);
    }
}

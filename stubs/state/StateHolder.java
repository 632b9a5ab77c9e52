// Stand-in for the document database client's remote store: replacement written from its callers.
package state;

/** Whether the network may be used, and the datastore. */
public final class StateHolder {
    public final boolean enabled;
    public final Object settings;

    public StateHolder(boolean enabled, Object settings) {
        this.enabled = enabled;
        this.settings = settings;
    }
}

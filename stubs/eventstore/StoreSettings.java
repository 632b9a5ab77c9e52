// Stand-in for the event transport's event store configuration: replacement written from its callers.
package eventstore;

public final class StoreSettings {
    public final int loadBatchSize;
    /** Events older than this many ms are removed by the clean-up. */
    public final long eventCleanUpAge;

    public StoreSettings(int loadBatchSize, long eventCleanUpAge) {
        this.loadBatchSize = loadBatchSize;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}

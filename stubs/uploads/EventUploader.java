// Stand-in for the event transport's uploader: replacement written from its callers.
package uploads;

public class EventUploader {
    public final Object store;
    public final Object metricsStore;

    public EventUploader(Object store, Object metricsStore) {
        this.store = store;
        this.metricsStore = metricsStore;
    }
}

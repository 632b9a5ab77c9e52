// Stand-in for the event transport's uploader as the metrics clean-up names it: replacement written from its callers.
package app.scheduling;

public class Uploader {
    public final Object clientHealthMetricsStore;

    public Uploader(Object clientHealthMetricsStore) {
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}

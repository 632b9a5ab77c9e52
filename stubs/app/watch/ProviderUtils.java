// Stand-in for the document database's generated service descriptor: replacement written from its callers.
package app.watch;

import scheduling.Scheduler;

public final class ProviderUtils {
    public static Scheduler scheduler() {
        return new Scheduler("RunAggregationQuery");
    }
}

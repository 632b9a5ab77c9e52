// Stand-in for the event transport's work initializer: replacement written from its callers.
package app.scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Reschedules the upload of every stored context after start, under the store's guard. */
public class WorkInitializer {
    public final Object store;
    public final ContextScheduler scheduler;
    public final SynchronizationGuard dispatcher;

    public WorkInitializer(Object store, ContextScheduler scheduler, SynchronizationGuard dispatcher) {
        this.store = store;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
    }
}

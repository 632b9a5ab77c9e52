// Stand-in for the event transport's default scheduler: replacement written from its callers.
package app.scheduler;

import app.backends.BackendRegistry;
import app.persistence.SQLiteEventStore;
import app.scheduling.ContextScheduler;

import sync.CriticalSection;

import java.util.concurrent.Executor;

/** Holds what scheduling an event needs: the executor, the backends, the work scheduler, the store and its guard. */
public final class DefaultScheduler {
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final ContextScheduler workScheduler;
    public final SQLiteEventStore eventStore;
    public final CriticalSection guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, ContextScheduler workScheduler, SQLiteEventStore eventStore, CriticalSection guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}

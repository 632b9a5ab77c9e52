// Stand-in for the event transport's default scheduler: replacement written from its callers.
package scheduling;

import app.persistence.SQLiteEventStore;
import app.scheduling.ContextScheduler;

import backends.TransportBackend;

import sync.CriticalSection;

import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");

    public final Map<String, TransportBackend> backendRegistry;
    public final SQLiteEventStore eventStore;
    public final ContextScheduler workScheduler;
    public final CriticalSection guard;

    public EventScheduler(Map<String, TransportBackend> backendRegistry, SQLiteEventStore eventStore, ContextScheduler workScheduler) {
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = eventStore;
    }
}

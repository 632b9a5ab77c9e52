// Stand-in for merged library lambdas; kind 8 is the event transport's schedule section: replacement written from its callers.
package actions;

import app.synchronization.CriticalSection;

import scheduling.EventScheduler;

import transport.TransportEvent;
import transport.TransportRoute;

/** Kind 8: stores the event under its context and schedules the context's upload. */
public final class IndexedAction implements CriticalSection {
    private final Object owner;
    private final Object first;
    private final Object second;

    public IndexedAction(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object executeTask() {
        EventScheduler scheduler = (EventScheduler) owner;
        TransportRoute route = (TransportRoute) first;
        scheduler.eventStore.persist(route, (TransportEvent) second);
        scheduler.workScheduler.schedule(route, 1, false);
        return null;
    }
}

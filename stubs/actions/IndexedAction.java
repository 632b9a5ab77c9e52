// Stand-in for merged library lambdas; kind 8 is the event transport's schedule section: replacement written from its callers.
package actions;

import app.synchronization.CriticalSection;

import scheduling.EventScheduler;

import transport.TransportEvent;
import transport.TransportRoute;

/** Kind 8: stores the event under its context and schedules the context's upload. */
public final class IndexedAction implements CriticalSection
{
    public final Object target;
    public final Object payload;
    public final Object argument;
    public final int kind;

    public IndexedAction(Object target, Object payload, Object argument, int kind)
    {
        this.target = target;
        this.payload = payload;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object executeTask()
    {
        EventScheduler scheduler = (EventScheduler) target;
        TransportRoute route = (TransportRoute) payload;
        scheduler.eventStore.persist(route, (TransportEvent) argument);
        scheduler.workScheduler.schedule(route, 1, false);
        return null;
    }
}

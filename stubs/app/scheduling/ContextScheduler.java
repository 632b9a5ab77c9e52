// Stand-in for the event transport's work scheduler (upload jobs per context): replacement written from its callers.
package app.scheduling;

import transport.EventContext;

public interface ContextScheduler {
    void schedule(EventContext context, int attemptNumber, boolean force);
}

// Stand-in for the event transport's work scheduler (upload jobs per context): replacement written from its callers.
package app.scheduling;

import transport.TransportRoute;

public interface ContextScheduler {
    void schedule(TransportRoute context, int attemptNumber, boolean force);
}

// Stand-in for the event transport's synchronization guard: replacement written from its callers.
package app.queue;

import app.synchronization.CriticalSection;

public interface TaskQueue {
    /** Runs the section under the guard and returns its result. */
    Object runCriticalSection(CriticalSection section);
}

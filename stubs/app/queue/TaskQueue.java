// Stand-in for the event transport's synchronization guard: replacement written from its callers.
package app.queue;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

public interface TaskQueue {
    /** Runs the section under the guard and returns its result. */
    Object runCriticalSection(CriticalSection section);
}

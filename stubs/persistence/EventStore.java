// Stand-in for the event transport's guard that runs a section in a store transaction: replacement written from its callers.
package persistence;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

public interface EventStore {
    Object runInTransaction(CriticalSection section);
}

// Stand-in for the event transport's critical section: replacement written from its callers.
package app.synchronization;

public interface CriticalSection {
    Object execute();
}

// Stand-in for the event transport's synchronization guard type: replacement written from its callers.
package sync;

public interface CriticalSection {
}

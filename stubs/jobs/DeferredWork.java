// Stand-in for the coroutines library's Deferred (a job with a value): replacement written from its callers.
package jobs;

public interface DeferredWork extends CancellableWork {
    Object getCompleted();
}

// Stand-in for the camera library's deferred action that a future callback runs on success: replacement written from its callers.
package app.work;

public interface DeferredAction
{
    void run();
}

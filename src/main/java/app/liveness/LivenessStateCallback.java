/*
 * The three end states of a liveness run, dispatched by CallbackDispatcher.
 */
package app.liveness;

public interface LivenessStateCallback {
    void onComplete();
    void onFailure();
    void onAbort();
}

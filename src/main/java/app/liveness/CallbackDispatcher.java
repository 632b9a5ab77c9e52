/*
 * Forwards one outcome to a LivenessStateCallback when run, picked by kind: 0 calls onAbort, 1
 * calls onFailure, and any other value calls onComplete.
 */
package app.liveness;

public final class CallbackDispatcher implements Runnable {
    public final LivenessStateCallback callback;
    public final int kind;

    public CallbackDispatcher(int kind, LivenessStateCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                callback.onAbort();
                break;
            case 1:
                callback.onFailure();
                break;
            default:
                callback.onComplete();
                break;
        }
    }
}

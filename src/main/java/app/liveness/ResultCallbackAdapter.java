/*
 * Adapts SectorCallback results to a ResultListener: a successful result calls onSuccess(null),
 * and a failed one calls onError with result.getError(). mode is stored and switched on, but every
 * branch has the same body.
 */
package app.liveness;

import bridge.ResultListener;
import bridge.ResultWrapper;

public final class ResultCallbackAdapter implements SectorCallback {
    public final ResultListener listener;
    public final int mode;

    public ResultCallbackAdapter(ResultListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onResult(ResultWrapper result) {
        // Any mode gives the same outcome; mode 3 and mode 9 both call onSuccess(null) on success.
        switch (mode) {
            case 0:
                if (result.success) {
                    // The result carries no data to the listener; onSuccess always receives null.
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
                return;
            case 1:
                if (result.success) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
                return;
            case 2:
                if (result.success) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
                return;
            case 3:
                if (result.success) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
                return;
            case 4:
                if (result.success) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
                return;
            default:
                if (result.success) {
                    listener.onSuccess(null);
                } else {
                    listener.onError(result.getError());
                }
        }
    }
}

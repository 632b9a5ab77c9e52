/*
 * Callback that a TaskRunnable is given for ResultWrapper values.
 */
package app.liveness;

import bridge.ResultWrapper;

public interface SectorCallback {
    void onResult(ResultWrapper result);
}

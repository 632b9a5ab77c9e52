// Stand-in for the camera library's stream-update cancellation listener, under the name TaskAdapter uses.
package runnables;

import androidx.camera.core.impl.SessionConfigBuilder;
import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/** On cancellation: marks the stream update done and takes its capture callback off the session. */
public final class IndexedRunnable implements Runnable {
    public final AtomicBoolean done;
    public final SessionConfigBuilder sessionConfig;
    public final CameraCaptureCallback callback;

    public IndexedRunnable(AtomicBoolean done, SessionConfigBuilder sessionConfig, CameraCaptureCallback callback, int index) {
        this.done = done;
        this.sessionConfig = sessionConfig;
        this.callback = callback;
    }

    @Override
    public void run() {
        done.set(true);
        sessionConfig.captureConfigBuilder.cameraCaptureCallbacks.remove(callback);
    }
}

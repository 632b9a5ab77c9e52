// Stand-in for the camera video library's stream-update capture callback: replacement written from its callers.
package video;

import androidx.camera.core.impl.SessionConfigBuilder;
import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import app.camera2.BackgroundExecutors;
import capture.CaptureResult;
import futures.FutureCompleter;

/**
 * Completes the stream update once a capture result carries the completer's tag, then removes
 * itself from the session's capture callbacks.
 */
public final class StreamCallback extends CameraCaptureCallback
{
    public final AtomicBoolean done;
    public final FutureCompleter completer;
    public final SessionConfigBuilder sessionConfig;

    public StreamCallback(AtomicBoolean done, FutureCompleter completer, SessionConfigBuilder sessionConfig)
    {
        this.done = done;
        this.completer = completer;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CaptureResult result)
    {
        if (done.get()) {
            return;
        }
        Object tag = result.getTag("androidx.camera.video.VideoCapture.streamUpdate");
        if (tag != null && (Integer) tag == completer.hashCode() && completer.set(null) && !done.getAndSet(true)) {
            BackgroundExecutors.mainThreadExecutor().execute(() -> sessionConfig.captureConfigBuilder.cameraCaptureCallbacks.remove(this));
        }
    }
}

// Stand-in for the camera video library's merged stream callback (kind 0: encoder-configure outcome of a session; the stream-update capture callback): replacement written from its callers.
package recorder;

import android.util.Log;

import androidx.camera.core.impl.SessionConfigBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import capture.CaptureResult;
import futures.FutureCompleter;
import futureutils.FutureCallback;

public final class StreamCallback extends CameraListener implements FutureCallback
{
    public static final String STREAM_UPDATE_KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    public final int kind;
    public final Object target;
    public final AtomicBoolean done;
    public final FutureCompleter completer;
    public final SessionConfigBuilder sessionConfig;

    public StreamCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
        this.done = null;
        this.completer = null;
        this.sessionConfig = null;
    }

    /** Waits for the capture result tagged with the completer's stream update. */
    public StreamCallback(AtomicBoolean done, FutureCompleter completer, SessionConfigBuilder sessionConfig)
    {
        this.kind = 1;
        this.target = null;
        this.done = done;
        this.completer = completer;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void onSuccess(Object value)
    {
    }

    @Override
    public void onFailure(Throwable t)
    {
        Log.w("VideoEncoderSession", "VideoEncoder configuration failed.", t);
        ((VideoEncoderSession) target).terminate();
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CaptureResult result)
    {
        Object tag = result.getTag(STREAM_UPDATE_KEY);
        if (tag != null && (Integer) tag == completer.hashCode() && !done.getAndSet(true)) {
            completer.set(null);
            sessionConfig.captureConfigBuilder.cameraCaptureCallbacks.remove(this);
            sessionConfig.singleCameraCaptureCallbacks.remove(this);
        }
    }
}

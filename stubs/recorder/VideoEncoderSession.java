// Stand-in for the camera video library's VideoEncoderSession: replacement written from its callers.
package recorder;

import java.util.concurrent.Executor;

import app.camera3.EncoderSession;
import components.EncoderFactory;
import executor.OrderedExecutor;
import futures.FutureCompleter;
import futures.ResultFuture;

/** One video encoder set up for one surface request. */
public final class VideoEncoderSession implements EncoderSession
{
    public final EncoderFactory encoderFactory;
    public final Object sequentialExecutor;
    public final Executor executor;
    public Object state = EncoderState.NOT_INITIALIZED;
    public Object surfaceRequest;
    public Object encoder;
    public ResultFuture readyFuture;
    public ResultFuture releaseFuture;
    public FutureCompleter readyCompleter;
    public FutureCompleter releaseCompleter;

    public VideoEncoderSession(EncoderFactory encoderFactory, OrderedExecutor sequentialExecutor, Executor executor)
    {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }

    /** Ends the session at once: released, and the release future completes. */
    @Override
    public void terminate()
    {
        state = EncoderState.RELEASED;
        if (releaseCompleter != null) {
            releaseCompleter.set(null);
        }
    }

    @Override
    public String toString()
    {
        return "VideoEncoderSession@" + Integer.toHexString(hashCode()) + " for " + surfaceRequest + " (state=" + state + ")";
    }
}

// Stand-in for the camera video library's Recorder state (encoder session, executors, media spec): replacement written from its callers.
package recorder;

import java.util.concurrent.Executor;

import app.camera3.CaptureSessionConfig;
import components.EncoderFactory;
import encoder.ObserverRegistry;
import encoder.VideoEncoderSettings;
import executor.OrderedExecutor;

public final class RecorderContext
{
    public VideoEncoderSession encoderSession;
    public final EncoderFactory encoderFactory;
    public final OrderedExecutor sequentialExecutor;
    public final Executor executor;
    public final ObserverRegistry mediaSpecSource;
    public final CaptureSessionConfig videoCapabilities;
    public boolean dataSpaceQuirkEnabled;
    public VideoEncoderSettings encoderSettings;

    public RecorderContext(EncoderFactory encoderFactory, OrderedExecutor sequentialExecutor, Executor executor, ObserverRegistry mediaSpecSource, CaptureSessionConfig videoCapabilities)
    {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.mediaSpecSource = mediaSpecSource;
        this.videoCapabilities = videoCapabilities;
        this.encoderSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    /** The observable's current value. */
    public static Object currentValue(ObserverRegistry source)
    {
        return source.current.value;
    }
}

// Stand-in for the camera video library's Recorder (its encoder setup state): replacement written from its callers.
package recorder;

import android.util.Log;

public final class Recorder
{
    public final RecorderContext recorderContext;
    public Object videoEncoder;
    public Throwable setupError;

    public Recorder(RecorderContext recorderContext)
    {
        this.recorderContext = recorderContext;
    }

    /** The session's encoder is ready. */
    public void onEncoderReady(Object encoder)
    {
        Log.d("Recorder", "VideoEncoder is created. " + encoder);
        videoEncoder = encoder;
        setupError = null;
    }

    public void onEncoderSetupError(Throwable t)
    {
        Log.d("Recorder", "VideoEncoder Setup error: " + t, t);
        setupError = t;
    }
}

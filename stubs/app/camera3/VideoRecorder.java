// Stand-in for the camera video library's Recorder as its setup retries see it: replacement written from its callers.
package app.camera3;

import java.util.concurrent.Executor;

import futures.ResultFuture;

public final class VideoRecorder
{
    public final Executor executor;
    public ResultFuture setupFuture = new ResultFuture();
    public int setups;

    public VideoRecorder(Executor executor)
    {
        this.executor = executor;
    }

    /** Completes when the current video setup has ended. */
    public ResultFuture getSetupFuture()
    {
        return setupFuture;
    }

    /** Sets the video up again for the request and its timebase. */
    public void setupVideo(Object source, Object target)
    {
        setups++;
        setupFuture = new ResultFuture();
    }
}

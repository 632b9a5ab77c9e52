// Stand-in for the camera video library's retried video setup: replacement written from its callers.
package app.camera3;

public final class SetupAttempt
{
    public final VideoRecorder recorder;
    public final Object source;
    public final Object target;
    public int retryCount;
    public boolean cancelled;

    public SetupAttempt(VideoRecorder recorder, Object source, Object target)
    {
        this.recorder = recorder;
        this.source = source;
        this.target = target;
    }
}

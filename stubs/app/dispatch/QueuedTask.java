// Stand-in for the camera video library's queued setup retry (kind 16): replacement written from its callers.
package app.dispatch;

import app.camera3.SetupAttempt;

public final class QueuedTask implements Runnable
{
    public final SetupAttempt attempt;
    public final Object source;
    public final Object target;
    public final int kind;

    public QueuedTask(SetupAttempt attempt, Object source, Object target, int kind)
    {
        this.attempt = attempt;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        if (attempt.cancelled) {
            return;
        }
        attempt.retryCount++;
        attempt.recorder.setupVideo(source, target);
    }
}

// Stand-in for the camera video library's Recorder as its source-state changes see it: replacement written from its callers.
package app.video;

import java.util.concurrent.Future;

import app.media.ResourceHandle;

public final class VideoRecorder
{
    public VideoSourceState sourceState = VideoSourceState.INACTIVE;
    public Object stopRequest;
    public boolean stopPending;
    public PendingRecording pendingRecording;
    public FrameConsumer consumer;
    public Future timeoutFuture;
    public ResourceHandle resource;
    public int resets;

    /** Back to no recording; an interrupted reset also drops the stop request. */
    public void resetRecording(boolean interrupt)
    {
        resets++;
        consumer = null;
        stopPending = false;
        if (interrupt) {
            stopRequest = null;
        }
    }

    /** Finalizes the in-progress recording with the code and cause. */
    public void stopWith(FrameConsumer recording, int code, Throwable cause)
    {
        recording.finalizeCode = code;
        recording.finalizeError = cause;
        if (consumer == recording) {
            consumer = null;
        }
    }

    public static void release(ResourceHandle resource)
    {
        resource.release();
    }
}

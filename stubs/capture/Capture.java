// Stand-in for the camera library's TakePictureRequest in progress (RequestWithCallback): replacement written from its callers.
package capture;

import futures.ResultFuture;

public final class Capture
{
    public final Processor processor;
    public final CaptureRequest captureRequest = new CaptureRequest();
    public boolean aborted;
    public boolean finished;

    public Capture(Processor processor)
    {
        this.processor = processor;
    }

    /** Marks the request completed; it can finish only once. */
    public void finish()
    {
        if (finished) {
            throw new IllegalStateException("The callback can only complete once.");
        }
        finished = true;
    }

    /** The capture request of the picture; its future completes when the image was captured. */
    public static final class CaptureRequest
    {
        public final ResultFuture<Void> future = new ResultFuture<>();
    }
}

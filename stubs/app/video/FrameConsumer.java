// Stand-in for the camera video library's in-progress recording that consumes encoded frames: replacement written from its callers.
package app.video;

import java.util.function.Consumer;

public final class FrameConsumer
{
    public final Consumer<Object> frameAcceptor;

    /** The finalize code and cause, once the recording was stopped. */
    public int finalizeCode = -1;
    public Throwable finalizeError;

    public FrameConsumer(Consumer<Object> frameAcceptor)
    {
        this.frameAcceptor = frameAcceptor;
    }
}

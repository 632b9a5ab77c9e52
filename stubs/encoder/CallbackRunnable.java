// Stand-in for the camera video library's posted encoder-callback event: replacement written from its callers.
package encoder;

/** Kind 1 tells the callback that the encoder's input became unusable. */
public final class CallbackRunnable implements Runnable
{
    public final EncoderCallback callback;
    public final int kind;

    public CallbackRunnable(EncoderCallback callback, int kind)
    {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        callback.onError(new EncodeException("Encoder input is no longer usable (event " + kind + ")", null));
    }
}

// Stand-in for the camera video library's merged relay (a LiveData holder, an audio callback, and kind 4: the recorder's encoder-setup callback): replacement written from its callers.
package relays;

import futureutils.FutureCallback;
import recorder.Recorder;

public final class Relay implements FutureCallback
{
    public final Object target;
    public final int kind;
    public final Object payload;

    public Relay(Object target, int kind, Object payload)
    {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onSuccess(Object value)
    {
        if (value != null) {
            ((Recorder) target).onEncoderReady(value);
        }
    }

    @Override
    public void onFailure(Throwable t)
    {
        ((Recorder) target).onEncoderSetupError(t);
    }
}

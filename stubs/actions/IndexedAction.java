// Stand-in for the camera video library's encoder-configuring resolver (kind 12 of a merged action): replacement written from its callers.
package actions;

import encoder.VideoEncoderSettings;
import futures.CompleterBinder;
import futures.FutureCompleter;
import recorder.EncoderState;
import recorder.VideoEncoderSession;

/** Kind 12: creates the session's encoder from its factory and completes with it. */
public final class IndexedAction implements CompleterBinder
{
    public final Object target;
    public final Object payload;
    public final Object argument;
    public final int kind;

    public IndexedAction(Object target, Object payload, Object argument, int kind)
    {
        this.target = target;
        this.payload = payload;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object attachCallback(FutureCompleter completer)
    {
        VideoEncoderSession session = (VideoEncoderSession) target;
        try {
            session.encoder = session.encoderFactory.createEncoder(session.executor, (VideoEncoderSettings) argument);
        } catch (Exception e) {
            completer.setException(e);
            return "ConfigureVideoEncoderFuture " + session;
        }
        session.state = EncoderState.READY;
        completer.set(session.encoder);
        if (session.readyCompleter != null) {
            session.readyCompleter.set(session.encoder);
        }
        return "ConfigureVideoEncoderFuture " + session;
    }
}

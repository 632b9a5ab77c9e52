// Stand-in for the camera video library's resolvers of an encoder session's ready (0) and released (1) futures: replacement written from its callers.
package recorder;

import futures.CompleterBinder;
import futures.FutureCompleter;

public final class CompleterCallback implements CompleterBinder
{
    public final VideoEncoderSession session;
    public final int kind;

    public CompleterCallback(VideoEncoderSession session, int kind)
    {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCallback(FutureCompleter completer)
    {
        if (kind == 0) {
            session.readyCompleter = completer;
            return "ReadyCompleter";
        }
        session.releaseCompleter = completer;
        return "ReleasedCompleter";
    }
}

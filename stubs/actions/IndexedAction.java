// Stand-in for merged library lambdas: kind 8 is the event transport's schedule section, kind 12 the
// camera video library's encoder-configuring resolver: replacement written from their callers.
package actions;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import encoder.VideoEncoderSettings;
import futures.CompleterBinder;
import futures.FutureCompleter;
import recorder.EncoderState;
import recorder.VideoEncoderSession;
import scheduling.EventScheduler;
import transport.TransportEvent;
import transport.TransportRoute;

public final class IndexedAction implements CompleterBinder, CriticalSection<Object>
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

    /** Kind 12: creates the session's encoder from its factory and completes with it. */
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

    /** Kind 8: stores the event under its context and schedules the context's upload. */
    @Override
    public Object execute()
    {
        EventScheduler scheduler = (EventScheduler) target;
        TransportRoute route = (TransportRoute) payload;
        scheduler.eventStore.persist(route, (TransportEvent) argument);
        scheduler.workScheduler.schedule(route, 1, false);
        return null;
    }
}

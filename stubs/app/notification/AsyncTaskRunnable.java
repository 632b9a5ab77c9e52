// Stand-in for the measurement service's posted event-logging task: replacement written from its callers.
package app.notification;

import android.os.Bundle;

import app.measurement.EventDispatcher;
import app.session.SessionWrapper;

public final class AsyncTaskRunnable implements Runnable
{
    private final SessionWrapper logger;
    private final String appId;
    private final String eventName;
    private final Bundle params;

    public AsyncTaskRunnable(SessionWrapper logger, String appId, String eventName, Bundle params, int kind)
    {
        this.logger = logger;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run()
    {
        // The event is recorded with the app id as its origin, at the time the worker runs it.
        ((EventDispatcher) logger.target).host.events.logEvent(appId, eventName, System.currentTimeMillis(), params);
    }
}

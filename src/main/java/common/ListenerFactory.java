package common;

import app.facesdk.bridge.SessionListener;
import app.session.SessionWrapper;

/** Makes the listener that answers a plugin call with a web-service call's outcome. */
public final class ListenerFactory {
    private ListenerFactory() {
    }

    /** The listener answers the call with the value, or with successValue when the value is null. */
    public static SessionListener listenerFor(SessionWrapper session, Object successValue) {
        // Returns a new listener on every call.
        return new SessionListener(session, successValue);
    }
}

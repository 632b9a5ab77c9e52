package app.facesdk.bridge;

import app.session.SessionWrapper;

import bridge.ResultListener;

/** Answers one plugin call: a success with the value, a failure with the error message. */
public final class SessionListener implements ResultListener {
    public final SessionWrapper session;
    public final Object successValue;

    public SessionListener(SessionWrapper session, Object successValue) {
        this.session = session;
        this.successValue = successValue;
    }

    @Override
    public void onSuccess(Object value) {
        // A null value falls back to the value given at construction.
        session.deliverSuccess(value != null ? value : successValue);
    }

    @Override
    public void onError(String message) {
        // Only logged; the error is not delivered as a result.
        session.logError(message);
    }
}

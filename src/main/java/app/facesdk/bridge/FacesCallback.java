package app.facesdk.bridge;

import app.session.SessionWrapper;

import bridge.ResultListener;

import mapping.ValueMapper;

/**
 * The channel result of a call, with the mapper that turns its answer into JSON; kind 0 or 1 as
 * the JSON helpers build it.
 */
public final class FacesCallback implements ResultListener {
    public final SessionWrapper session;
    public final ValueMapper mapper;
    public final int kind;

    public FacesCallback(SessionWrapper session, ValueMapper mapper, int kind) {
        this.session = session;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        // A null answer is delivered as null without going through the mapper. Any other value is
        // mapped and sent as JSON text.
        session.deliverSuccess(value == null ? null : mapper.map(value).toString());
    }

    @Override
    public void onError(String message) {
        // Errors are only logged; no result is delivered for them.
        session.logError(message);
    }
}

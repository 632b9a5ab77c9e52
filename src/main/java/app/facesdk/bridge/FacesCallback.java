package app.facesdk.bridge;

import app.session.SessionWrapper;

import mapping.ValueMapper;

/**
 * The channel result of a call, with the mapper that turns its answer into JSON; kind 0 or 1 as
 * the JSON helpers build it.
 */
public final class FacesCallback {
    public final SessionWrapper session;
    public final ValueMapper mapper;
    public final int kind;

    public FacesCallback(SessionWrapper session, ValueMapper mapper, int kind) {
        this.session = session;
        this.mapper = mapper;
        this.kind = kind;
    }
}

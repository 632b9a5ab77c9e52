package app.support;

import app.liveness.ApiRequest;

/** Kind 23: the SDK manager's shared hold on the web service's current request factory. */
public final class ConfigHolder {
    public final int kind;
    /**
     * Null until set; the constructor's boolean is ignored.
     */
    public ApiRequest requestFactory;

    public ConfigHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}

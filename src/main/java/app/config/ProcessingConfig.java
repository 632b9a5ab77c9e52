package app.config;

import app.status.ConnectionType;

/**
 * How a match request is processed: by the web service or by the local core.
 */
public final class ProcessingConfig {
    /**
     * ONLINE unless processInput is given a connection name.
     */
    public ConnectionType connection = ConnectionType.ONLINE;
}

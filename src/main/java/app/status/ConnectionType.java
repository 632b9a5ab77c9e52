package app.status;

/**
 * Where a match request is processed: by the web service or by the local core.
 */
public enum ConnectionType {
    ONLINE,
    OFFLINE
}

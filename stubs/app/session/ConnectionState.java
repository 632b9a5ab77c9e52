// Stand-in for an unidentified outside library's connection state: replacement written from its callers.
package app.session;

public final class ConnectionState
{
    public volatile boolean closed;
    public volatile boolean cancelled;
}

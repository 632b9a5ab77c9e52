// Stand-in for an unidentified outside library's sync callback: replacement written from its callers.
package app.sync;

public final class SyncCallback
{
    public final SyncHandler handler;

    public SyncCallback(SyncHandler handler)
    {
        this.handler = handler;
    }
}

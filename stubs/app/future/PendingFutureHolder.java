// Stand-in for the camera library's holder of a future's completer that is completed at most once: replacement written from its callers.
package app.future;

import app.concurrent.Completer;

public final class PendingFutureHolder
{
    public Completer completer;

    public PendingFutureHolder(Completer completer)
    {
        this.completer = completer;
    }
}

// Stand-in for an unidentified outside library's sync handler: replacement written from its callers.
package app.sync;

import android.os.Handler;

/** Runs sync() on its scheduler's thread. */
public abstract class SyncHandler
{
    public final Handler scheduler;

    protected SyncHandler(Handler scheduler)
    {
        this.scheduler = scheduler;
    }

    public abstract void sync();
}

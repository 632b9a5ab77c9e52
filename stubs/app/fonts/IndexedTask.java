// Stand-in for an unidentified outside library's merged indexed runnable: replacement written from its callers.
package app.fonts;

import app.sync.SyncHandler;

/** Kind 26 runs the handler's sync. */
public final class IndexedTask implements Runnable
{
    private final int index;
    private final Object target;

    public IndexedTask(int index, Object target)
    {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run()
    {
        if (index == 26) {
            ((SyncHandler) target).sync();
        }
    }
}

// Stand-in for the background runnable that runs a fetch and completes its future: replacement written from its callers.
package app.runnables;

import app.futures.Completer;
import app.loading.FetchTask;

public final class CompleterRunnable implements Runnable
{
    private final FetchTask task;
    private final Completer completer;

    public CompleterRunnable(FetchTask task, int kind, Completer completer)
    {
        this.task = task;
        this.completer = completer;
    }

    @Override
    public void run()
    {
        try {
            completer.set(task.fetch.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}

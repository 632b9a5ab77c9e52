// Stand-in for the camera library's GL-thread executor (a handler executor): replacement written from its callers.
package app.executor;

import android.os.Handler;

/** Runs each task on the handler's thread. */
public final class Executor implements java.util.concurrent.Executor
{
    public final Handler handler;

    public Executor(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command)
    {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}

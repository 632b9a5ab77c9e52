// Stand-in for the camera library's ImmediateFuture.ImmediateFailedFuture: replacement written from its callers.
package futureutils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import concurrent.FutureHandle;

/** A future that has already failed with the given cause. */
public final class FailedFuture implements FutureHandle
{
    public final int kind;
    public final Throwable cause;

    public FailedFuture(int kind, Throwable cause)
    {
        this.kind = kind;
        this.cause = cause;
    }

    @Override
    public void addListener(Runnable listener, Executor executor)
    {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        return false;
    }

    @Override
    public boolean isCancelled()
    {
        return false;
    }

    @Override
    public boolean isDone()
    {
        return true;
    }

    @Override
    public Object get() throws ExecutionException
    {
        throw new ExecutionException(cause);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException
    {
        throw new ExecutionException(cause);
    }

    @Override
    public String toString()
    {
        return super.toString() + "[status=FAILURE, cause=[" + cause + "]]";
    }
}

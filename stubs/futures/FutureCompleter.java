// Stand-in for the camera library's CallbackToFutureAdapter.Completer: replacement written from its callers.
package futures;

import java.util.concurrent.Executor;

/** Completes one future; listeners hear of its cancellation. */
public final class FutureCompleter
{
    public final ResultFuture<Object> future;

    public FutureCompleter(ResultFuture<Object> future)
    {
        this.future = future;
    }

    public boolean set(Object value)
    {
        return future.complete(value);
    }

    public boolean setException(Throwable t)
    {
        return future.completeExceptionally(t);
    }

    public void addCancellationListener(Runnable listener, Executor executor)
    {
        future.whenComplete((value, error) -> {
            if (future.isCancelled()) {
                executor.execute(listener);
            }
        });
    }
}

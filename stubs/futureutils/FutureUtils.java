// Stand-in for the camera library's Futures helpers: replacement written from its callers.
package futureutils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import concurrency.ListenableResult;
import concurrent.FutureHandle;
import futures.ResultFuture;

public final class FutureUtils
{
    /** A view of the future whose cancellation does not reach the source. */
    public static FutureHandle wrap(ResultFuture<?> source)
    {
        ResultFuture<Object> view = new ResultFuture<>();
        source.whenComplete((value, error) -> {
            if (error != null) {
                view.completeExceptionally(error);
            } else {
                view.complete(value);
            }
        });
        return view;
    }

    /** Tells the callback the future's outcome, on the executor, once it is done. */
    public static void addCallback(ListenableResult future, FutureCallback callback, Executor executor)
    {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }
}

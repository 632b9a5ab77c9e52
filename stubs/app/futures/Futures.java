// Stand-in for the camera library's Futures: replacement written from its callers.
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrency.ListenableResult;
import futures.ResultFuture;

public final class Futures
{
    /** Produces a future from a value; run when the input future succeeds. */
    public interface AsyncFunction<I, O>
    {
        ListenableResult<O> apply(I input) throws Exception;
    }

    /** Told once of a future's value or failure. */
    public interface Callback<V>
    {
        void onSuccess(V value);

        void onFailure(Throwable t);
    }

    /** A view of the future that cancelling does not reach. */
    public static <V> ListenableResult<V> nonCancelling(ListenableResult<V> future)
    {
        return new ListenableResult<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor)
            {
                future.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning)
            {
                // Cancelling always fails here. In the camera library the returned future does
                // cancel, and only the input is left running.
                return false;
            }

            @Override
            public boolean isCancelled()
            {
                return future.isCancelled();
            }

            @Override
            public boolean isDone()
            {
                return future.isDone();
            }

            @Override
            public V get() throws InterruptedException, ExecutionException
            {
                return future.get();
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
            {
                return future.get(timeout, unit);
            }
        };
    }

    /** Once the input succeeds, runs the function on the executor and follows the future it gives. */
    public static <I, O> ResultFuture<O> transformAsync(ListenableResult<I> input, AsyncFunction<? super I, O> function, Executor executor)
    {
        ResultFuture<O> result = new ResultFuture<>();
        input.addListener(() -> {
            try {
                ListenableResult<O> next = function.apply(input.get());
                next.addListener(() -> {
                    try {
                        result.complete(next.get());
                    } catch (ExecutionException e) {
                        result.completeExceptionally(e.getCause());
                    } catch (Exception e) {
                        result.completeExceptionally(e);
                    }
                }, Runnable::run);
            } catch (ExecutionException e) {
                result.completeExceptionally(e.getCause());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }

    /** Tells the callback, on the executor, of the future's value or failure. */
    public static <V> void addCallback(ListenableResult<V> future, Callback<? super V> callback, Executor executor)
    {
        future.addListener(() -> {
            V value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }
}

// Stand-in for the camera library's Futures utilities: replacement written from its callers.
package app.futures;

import app.concurrent.FutureValue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureUtils
{
    private FutureUtils()
    {
    }

    /** A future already completed with the value. */
    public static FutureValue immediate(Object value)
    {
        return new Immediate(value);
    }

    private static final class Immediate extends CompletableFuture<Object> implements FutureValue
    {
        Immediate(Object value)
        {
            complete(value);
        }

        @Override
        public void addListener(Runnable listener, Executor executor)
        {
            // An executor's RuntimeException propagates here, where the camera library logs it
            // instead.
            executor.execute(listener);
        }
    }
}

// Stand-in for the camera library's future that a completer resolves: replacement written from its callers.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import concurrent.FutureHandle;

public class ResultFuture<V> extends CompletableFuture<V> implements FutureHandle<V>
{
    /** What the resolver named this future after. */
    public Object tag;

    @Override
    public void addListener(Runnable listener, Executor executor)
    {
        whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public String toString()
    {
        return "ResultFuture[" + tag + "]" + super.toString();
    }
}

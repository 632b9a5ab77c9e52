// Stand-in for the camera library's ListenableFuture: replacement written from its callers.
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult<V> extends Future<V>
{
    void addListener(Runnable listener, Executor executor);
}

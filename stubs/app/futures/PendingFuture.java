// Stand-in for the camera library's ListenableFuture as a completer's source future: replacement written from its callers.
package app.futures;

import java.util.concurrent.Future;

public interface PendingFuture<V> extends Future<V>
{
}

// Stand-in for the camera library's ListenableFuture as the image-capture pipeline returns it: replacement written from its callers.
package concurrent;

import concurrency.ListenableResult;

public interface FutureHandle<V> extends ListenableResult<V>
{
}

// Stand-in for the camera library's ListenableFuture as its future utilities return it: replacement written from its callers.
package app.concurrent;

import concurrency.ListenableResult;

public interface FutureValue extends ListenableResult<Object>
{
}

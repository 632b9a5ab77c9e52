// Stand-in for the camera library's CallbackToFutureAdapter: replacement written from its callers.
package adapters;

import futures.CompleterBinder;
import futures.FutureCompleter;
import futures.ResultFuture;

public final class FutureAdapter
{
    /** A new future, handed to the resolver through its completer; a throwing resolver fails it. */
    public static ResultFuture getFuture(CompleterBinder resolver)
    {
        ResultFuture<Object> future = new ResultFuture<>();
        try {
            future.tag = resolver.attachCallback(new FutureCompleter(future));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}

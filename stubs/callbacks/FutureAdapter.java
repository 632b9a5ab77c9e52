// Stand-in for the camera library's CallbackToFutureAdapter: replacement written from its callers.
package callbacks;

import futures.CompleterBinder;
import futures.ResultFuture;

public final class FutureAdapter
{
    public static ResultFuture getFuture(CompleterBinder resolver)
    {
        return adapters.FutureAdapter.getFuture(resolver);
    }
}

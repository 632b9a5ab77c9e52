// Stand-in for the camera library's completer of a future: replacement written from its callers.
package app.futures;

import java.util.concurrent.CompletableFuture;

public final class Completer extends CompletableFuture<Object>
{
    public boolean set(Object value)
    {
        return complete(value);
    }

    public boolean setException(Throwable t)
    {
        return completeExceptionally(t);
    }
}

// Stand-in for the camera library's SettableFuture that keeps the completer it is attached to: replacement written from its callers.
package app.processing;

import app.futures.Completer;

public final class SettableResult
{
    public Completer completer;
}

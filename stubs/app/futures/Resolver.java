// Stand-in for the camera library's CallbackToFutureAdapter.Resolver: replacement written from its callers.
package app.futures;

public interface Resolver
{
    /** Hands the completer to its owner and returns the future's tag. */
    Object attachCompleter(Completer completer);
}

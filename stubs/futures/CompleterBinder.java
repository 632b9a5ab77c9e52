// Stand-in for the camera library's CallbackToFutureAdapter.Resolver: replacement written from its callers.
package futures;

public interface CompleterBinder
{
    /** Takes the completer of a new future; returns a tag naming it. */
    Object attachCallback(FutureCompleter completer) throws Exception;
}

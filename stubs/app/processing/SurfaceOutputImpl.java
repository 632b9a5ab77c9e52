// Stand-in for the camera library's SurfaceOutputImpl (its close-future completer): replacement written from its callers.
package app.processing;

import app.futures.Completer;

public final class SurfaceOutputImpl
{
    public Completer closeFutureCompleter;
}

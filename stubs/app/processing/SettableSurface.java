// Stand-in for the camera library's SurfaceEdge.SettableSurface: replacement written from its callers.
package app.processing;

import android.view.Surface;

import futures.ResultFuture;

/** A surface that its provider sets later. */
public final class SettableSurface
{
    public final ResultFuture<Surface> surface = new ResultFuture<>();

    /** Completes with the surface once it is set. */
    public ResultFuture<Surface> surfaceFuture()
    {
        return surface;
    }
}

// Stand-in for the camera library's SurfaceEdge output link (the surface output it makes once the surface is set): replacement written from its callers.
package app.processing;

import android.view.Surface;

import app.camera.InputInfo;
import concurrency.ListenableResult;
import app.futures.Futures;
import futures.ResultFuture;

/** Turns the edge's surface, once set, into the consumer's surface output (this link, with its surface). */
public final class LinkFunction implements Futures.AsyncFunction<Surface, LinkFunction>
{
    public final SurfaceEdge edge;
    public final SettableSurface settableSurface;
    public final int format;
    public final InputInfo primaryInfo;
    public final InputInfo secondaryInfo;
    public Surface surface;

    public LinkFunction(SurfaceEdge edge, SettableSurface settableSurface, int format, InputInfo primaryInfo, InputInfo secondaryInfo)
    {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    @Override
    public ListenableResult<LinkFunction> apply(Surface input)
    {
        this.surface = input;
        ResultFuture<LinkFunction> output = new ResultFuture<>();
        output.complete(this);
        return output;
    }
}

// Stand-in for the camera library's SurfaceEdge: replacement written from its callers.
package app.processing;

/** The edge between two surface nodes: its stream, its surface and whether a consumer took it. */
public final class SurfaceEdge
{
    public final StreamSpec streamSpec;
    public final boolean hasCameraTransform;
    public final SettableSurface settableSurface = new SettableSurface();
    public boolean consumerLinked;
    public boolean closed;

    public SurfaceEdge(StreamSpec streamSpec, boolean hasCameraTransform)
    {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void checkNotClosed()
    {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}

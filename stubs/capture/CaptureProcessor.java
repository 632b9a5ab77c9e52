// Stand-in for the camera library's DefaultSurfaceProcessor (its renderer): replacement written from its callers.
package capture;

public final class CaptureProcessor
{
    public final Renderer renderer;

    public CaptureProcessor(Renderer renderer)
    {
        this.renderer = renderer;
    }
}

// Stand-in for the camera library's DefaultSurfaceProcessor (its renderer): replacement written from its callers.
package capture;

import java.util.ArrayList;
import java.util.List;

public final class CaptureProcessor
{
    public final Renderer renderer;

    /** Snapshots waiting for the next rendered frame. */
    public final List<CaptureResolver> pendingSnapshots = new ArrayList<>();

    public CaptureProcessor(Renderer renderer)
    {
        this.renderer = renderer;
    }
}

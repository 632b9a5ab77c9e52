// Stand-in for the camera library's SurfaceRequest: replacement written from its callers.
package support;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

/** A camera's request for a surface of a size, dynamic range and frame rate range. */
public final class SurfaceRequest
{
    public final Size resolution;
    public final VideoSpec videoSpec;
    public final Range frameRateRange;
    public Surface surface;

    public SurfaceRequest(Size resolution, VideoSpec videoSpec, Range frameRateRange)
    {
        this.resolution = resolution;
        this.videoSpec = videoSpec;
        this.frameRateRange = frameRateRange;
    }

    /** Whether a surface was already provided. */
    public boolean isServiced()
    {
        return surface != null;
    }
}

// Stand-in for the camera library's ImmediateSurface: replacement written from its callers.
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

/** A deferrable surface whose surface is known from the start. */
public final class FixedSurface extends DeferrableSurface
{
    public final Surface surface;
    public final Size size;
    public final int format;

    public FixedSurface(Surface surface, Size size, int format)
    {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }
}

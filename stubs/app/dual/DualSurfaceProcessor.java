// Stand-in for the camera library's DualSurfaceProcessor (as the dual-camera node holds it): replacement written from its callers.
package app.dual;

import android.view.Surface;

import app.processing.LinkFunction;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps each output surface linked to it, with where the two camera images go on it (no GL rendering here). */
public final class DualSurfaceProcessor
{
    public final Map<Surface, LinkFunction> outputs = new LinkedHashMap<>();

    public void onOutputSurface(LinkFunction output)
    {
        outputs.put(output.surface, output);
    }
}

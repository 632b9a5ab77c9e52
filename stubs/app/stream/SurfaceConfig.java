// Stand-in for the camera library's OpenGlRenderer (its state, input texture and output surfaces): replacement written from its callers.
package app.stream;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gl.GlUtils;

public class SurfaceConfig
{
    /** Whether the renderer was initialised. */
    public final AtomicBoolean context = new AtomicBoolean();
    /** The GL thread. */
    public Thread owner;
    /** The external input texture. */
    public int textureId;
    /** The output surfaces rendered to. */
    public final List<Surface> outputs = new ArrayList<>();

    /** Registers an output surface (once). */
    public void setSurface(Surface surface)
    {
        GlUtils.makeCurrent(context, true);
        GlUtils.check(owner);
        if (!outputs.contains(surface)) {
            outputs.add(surface);
        }
    }

    /** Unregisters an output surface. */
    public void removeSurface(Surface surface)
    {
        GlUtils.makeCurrent(context, true);
        GlUtils.check(owner);
        // Unlike OpenGlRenderer, destroys no EGL surface made for it.
        outputs.remove(surface);
    }
}

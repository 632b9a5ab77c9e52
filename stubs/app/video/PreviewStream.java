// Stand-in for the camera library's preview stream (its current surface): replacement written from its callers.
package app.video;

import app.stream.SurfaceKey;

public final class PreviewStream
{
    public SurfaceKey surface;

    /** Drops the current surface, releasing it. */
    public void resetSurface()
    {
        if (surface != null) {
            surface.surface.release();
            surface = null;
        }
    }
}

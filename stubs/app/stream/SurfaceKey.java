// Stand-in for the camera library's surface of a preview stream, compared by identity: replacement written from its callers.
package app.stream;

import android.view.Surface;

public final class SurfaceKey
{
    public final Surface surface;

    public SurfaceKey(Surface surface)
    {
        this.surface = surface;
    }
}

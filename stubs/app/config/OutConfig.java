// Stand-in for the camera library's SurfaceProcessorNode.OutConfig: replacement written from its callers.
package app.config;

import android.graphics.Rect;

public final class OutConfig
{
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutConfig(int format, Rect cropRect, int rotationDegrees, boolean mirroring)
    {
        this.format = format;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}

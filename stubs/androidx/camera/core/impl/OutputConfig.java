// Stand-in for the camera library's SessionConfig.OutputConfig: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.List;

import app.camera.DynamicRange;

public final class OutputConfig
{
    public final DeferrableSurface surface;
    public final List sharedSurfaces;
    public final Integer mirrorMode;
    public final Integer surfaceGroupId;
    public final DynamicRange dynamicRange;

    public OutputConfig(DeferrableSurface surface, List sharedSurfaces, Integer mirrorMode, Integer surfaceGroupId, DynamicRange dynamicRange)
    {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}

// Stand-in for the camera library's SessionConfig.OutputConfig: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.List;

import app.camera.DynamicRange;

public final class j_2
{
    public final b0_2 surface;
    public final List sharedSurfaces;
    public final Integer mirrorMode;
    public final Integer surfaceGroupId;
    public final DynamicRange dynamicRange;

    public j_2(b0_2 surface, List sharedSurfaces, Integer mirrorMode, Integer surfaceGroupId, DynamicRange dynamicRange)
    {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}

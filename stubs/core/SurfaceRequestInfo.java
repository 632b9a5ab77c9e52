// Stand-in for the camera library's SurfaceRequest as a surface processor receives it: replacement written from its callers.
package core;

import support.VideoSpec;

public final class SurfaceRequestInfo
{
    /** The dynamic range of the requested surface. */
    public final VideoSpec processing;

    public SurfaceRequestInfo(VideoSpec processing)
    {
        this.processing = processing;
    }
}

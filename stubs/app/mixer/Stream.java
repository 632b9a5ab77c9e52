// Stand-in for the camera library's DualOpenGlRenderer (two input textures): replacement written from its callers.
package app.mixer;

import app.stream.SurfaceConfig;

public final class Stream extends SurfaceConfig
{
    public int primaryTextureId;
    public int secondaryTextureId;
}

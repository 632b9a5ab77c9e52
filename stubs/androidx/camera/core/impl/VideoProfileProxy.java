// Stand-in for the camera library's VideoProfileProxy (one encoder profile): replacement written from its callers.
package androidx.camera.core.impl;

public final class VideoProfileProxy
{
    public final String mimeType;
    public final int profile;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;

    public VideoProfileProxy(String mimeType, int profile, int bitrate, int frameRate, int width, int height)
    {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }
}

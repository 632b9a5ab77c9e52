// Stand-in for the camera library's DynamicRange of a surface request: replacement written from its callers.
package support;

public final class VideoSpec
{
    public final int encoding;
    public final int bitDepth;

    public VideoSpec(int encoding, int bitDepth)
    {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}

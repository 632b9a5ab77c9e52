// Stand-in for the camera library's DynamicRange (encoding: 0 unspecified, 1 SDR, 2 HDR unspecified, 3+ HDR formats; bit depth 0, 8 or 10): replacement written from its callers.
package support;

public final class VideoSpec
{
    public final int encoding;
    public final int bitDepth;

    /** Whether the range is fully specified 10-bit HDR. */
    public boolean isActive()
    {
        return encoding > 2 && bitDepth == 10;
    }

    public VideoSpec(int encoding, int bitDepth)
    {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}

// Stand-in for the camera video library's EncoderInfo of a configured encoder: replacement written from its callers.
package media;

public final class EncoderInfo
{
    public final String name;

    public EncoderInfo(String name)
    {
        this.name = name;
    }
}

// Stand-in for the camera video library's VideoSpec of a media spec (bitrate and frame rate ranges): replacement written from its callers.
package recorder;

import android.util.Range;

public final class VideoSettings
{
    public final Range<Integer> bitrateRange;

    public VideoSettings(Range<Integer> bitrateRange)
    {
        this.bitrateRange = bitrateRange;
    }
}

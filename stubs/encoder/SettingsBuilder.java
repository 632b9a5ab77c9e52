// Stand-in for the camera video library's VideoEncoderConfig.Builder: replacement written from its callers.
package encoder;

import android.util.Size;

import androidx.camera.core.impl.Timebase;

public final class SettingsBuilder
{
    public String mimeType;
    public int profile;
    public Timebase inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpace dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int keyFrameInterval;
    public int bitrate;

    public VideoEncoderSettings build()
    {
        if (mimeType == null || inputTimebase == null || resolution == null || dataSpace == null) {
            throw new IllegalStateException("Missing required properties of the video encoder config");
        }
        return new VideoEncoderSettings(this);
    }
}

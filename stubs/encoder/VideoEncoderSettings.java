// Stand-in for the camera video library's VideoEncoderConfig: replacement written from its callers.
package encoder;

import android.util.Size;

import androidx.camera.core.impl.Timebase;

public final class VideoEncoderSettings
{
    /** MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface. */
    public static final int COLOR_FORMAT_SURFACE = 0x7f000789;

    public final String mimeType;
    public final int profile;
    public final Timebase inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    public final DataSpace dataSpace;
    public final int frameRate;
    public final int captureFrameRate;
    public final int keyFrameInterval;
    public final int bitrate;

    public VideoEncoderSettings(SettingsBuilder b)
    {
        this.mimeType = b.mimeType;
        this.profile = b.profile;
        this.inputTimebase = b.inputTimebase;
        this.resolution = b.resolution;
        this.colorFormat = b.colorFormat;
        this.dataSpace = b.dataSpace;
        this.frameRate = b.frameRate;
        this.captureFrameRate = b.captureFrameRate;
        this.keyFrameInterval = b.keyFrameInterval;
        this.bitrate = b.bitrate;
    }
}

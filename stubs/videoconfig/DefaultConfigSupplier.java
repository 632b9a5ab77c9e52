// Stand-in for the camera video library's VideoEncoderConfigDefaultResolver: replacement written from its callers.
package videoconfig;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.Timebase;

import base.ValueSupplier;
import encoder.DataSpace;
import encoder.SettingsBuilder;
import encoder.VideoEncoderSettings;
import recorder.VideoSettings;
import support.VideoSpec;

/** Encoder settings without a camera profile: 14 Mbit/s at 1920x1080 and 30 fps, scaled. */
public final class DefaultConfigSupplier implements ValueSupplier
{
    public final String mimeType;
    public final Timebase timebase;
    public final VideoSettings videoSettings;
    public final Size resolution;
    public final VideoSpec videoSpec;
    public final Range frameRateRange;

    public DefaultConfigSupplier(String mimeType, Timebase timebase, VideoSettings videoSettings, Size resolution, VideoSpec videoSpec, Range frameRateRange)
    {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.videoSettings = videoSettings;
        this.resolution = resolution;
        this.videoSpec = videoSpec;
        this.frameRateRange = frameRateRange;
    }

    /** The upper end of the expected range, else the fallback. */
    static int frameRate(Range range, int fallback)
    {
        return range == null ? fallback : (Integer) range.getUpper();
    }

    /** Scales a base bitrate by frame rate and size, then clamps it to the allowed range. */
    static int scaleBitrate(int base, int frameRate, int baseFrameRate, Size size, int baseWidth, int baseHeight, Range<Integer> allowed)
    {
        double scaled = (double) base * frameRate / baseFrameRate * size.getWidth() / baseWidth * size.getHeight() / baseHeight;
        return allowed == null ? (int) scaled : allowed.clamp((int) scaled);
    }

    @Override
    public VideoEncoderSettings get()
    {
        int rate = frameRate(frameRateRange, 30);
        SettingsBuilder builder = new SettingsBuilder();
        builder.mimeType = mimeType;
        // This stub always uses profile -1 and an unspecified data space. The library's resolver
        // derives both from the mime type and dynamic range, for example for HDR.
        builder.profile = -1;
        builder.inputTimebase = timebase;
        builder.resolution = resolution;
        builder.colorFormat = VideoEncoderSettings.COLOR_FORMAT_SURFACE;
        builder.dataSpace = DataSpace.unspecified;
        builder.frameRate = rate;
        builder.captureFrameRate = rate;
        builder.keyFrameInterval = 1;
        builder.bitrate = scaleBitrate(14000000, rate, 30, resolution, 1920, 1080, videoSettings.bitrateRange);
        return builder.build();
    }
}

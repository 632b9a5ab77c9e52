// Stand-in for the camera video library's VideoEncoderConfigVideoProfileResolver (kind 9 of a merged supplier): replacement written from its callers.
package camera2;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.VideoProfileProxy;

import base.ValueSupplier;
import encoder.DataSpace;
import encoder.SettingsBuilder;
import encoder.VideoEncoderSettings;
import recorder.VideoSettings;
import support.VideoSpec;

/** Encoder settings from the camera's encoder profile, scaled to the requested size and rate. */
public final class IndexedSupplier implements ValueSupplier
{
    public final String mimeType;
    public final Timebase timebase;
    public final VideoSettings videoSettings;
    public final Size resolution;
    public final VideoProfileProxy profile;
    public final VideoSpec videoSpec;
    public final Range frameRateRange;
    public final int kind;

    public IndexedSupplier(String mimeType, Timebase timebase, VideoSettings videoSettings, Size resolution, VideoProfileProxy profile, VideoSpec videoSpec, Range frameRateRange, int kind)
    {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.videoSettings = videoSettings;
        this.resolution = resolution;
        this.profile = profile;
        this.videoSpec = videoSpec;
        this.frameRateRange = frameRateRange;
        this.kind = kind;
    }

    @Override
    public VideoEncoderSettings get()
    {
        int rate = frameRateRange == null ? profile.frameRate : (Integer) frameRateRange.getUpper();
        double scaled = (double) profile.bitrate * rate / profile.frameRate
                * resolution.getWidth() / profile.width * resolution.getHeight() / profile.height;
        Range<Integer> allowed = videoSettings.bitrateRange;
        SettingsBuilder builder = new SettingsBuilder();
        builder.mimeType = mimeType;
        builder.profile = profile.profile;
        builder.inputTimebase = timebase;
        builder.resolution = resolution;
        builder.colorFormat = VideoEncoderSettings.COLOR_FORMAT_SURFACE;
        builder.dataSpace = DataSpace.unspecified;
        builder.frameRate = rate;
        builder.captureFrameRate = rate;
        builder.keyFrameInterval = 1;
        builder.bitrate = allowed == null ? (int) scaled : allowed.clamp((int) scaled);
        return builder.build();
    }
}

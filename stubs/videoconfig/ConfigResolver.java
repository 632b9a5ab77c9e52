// Stand-in for the camera video library's VideoConfigUtil.resolveVideoMimeInfo: replacement written from its callers.
package videoconfig;

import androidx.camera.core.impl.VideoProfileProxy;

import app.camera3.CaptureSessionConfig;
import recorder.MediaSettings;
import support.VideoSpec;

public final class ConfigResolver
{
    /**
     * The camera's profile for the dynamic range decides the mime type; without one, 10-bit
     * ranges take HEVC and others AVC.
     */
    public static MimeInfo resolve(VideoSpec videoSpec, MediaSettings mediaSettings, CaptureSessionConfig videoCapabilities)
    {
        VideoProfileProxy profile = videoCapabilities == null ? null : videoCapabilities.profileFor(videoSpec);
        if (profile != null) {
            return new MimeInfo(profile.mimeType, profile);
        }
        return new MimeInfo(videoSpec.bitDepth == 10 ? "video/hevc" : "video/avc", null);
    }
}

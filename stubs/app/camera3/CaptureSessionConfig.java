// Stand-in for the camera video library's VideoCapabilities: replacement written from its callers.
package app.camera3;

import androidx.camera.core.impl.VideoProfileProxy;

import support.VideoSpec;

public interface CaptureSessionConfig
{
    /** The encoder profile the camera offers for the dynamic range, or null. */
    VideoProfileProxy profileFor(VideoSpec videoSpec);
}

// Stand-in for the camera library's CaptureConfig.OptionUnpacker: replacement written from its callers.
package app.tasks;

import androidx.camera.core.impl.CaptureConfigBuilder;
import androidx.camera.core.impl.ImageCaptureConfig;

public interface OptionUnpacker
{
    /** Puts the capture options that the use-case config holds into the builder. */
    void unpack(ImageCaptureConfig config, CaptureConfigBuilder builder);
}

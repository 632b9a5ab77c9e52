// Stand-in for the camera library's CaptureConfig.OptionUnpacker: replacement written from its callers.
package app.tasks;

import androidx.camera.core.impl.S_2;
import androidx.camera.core.impl.h0_2;

public interface OptionUnpacker
{
    /** Puts the capture options that the use-case config holds into the builder. */
    void unpack(h0_2 config, S_2 builder);
}

// Stand-in for the camera library's SessionConfig.BaseBuilder: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfigBaseBuilder
{
    /** The repeating capture configuration. */
    public final CaptureBuilder captureConfigBuilder = new CaptureBuilder();

    /** Capture callbacks for single requests. */
    public final List<Object> singleCameraCaptureCallbacks = new ArrayList<>();

    /** The capture configuration builder (CaptureConfig.Builder). */
    public static final class CaptureBuilder
    {
        /** Capture callbacks. */
        public final ArrayList<Object> cameraCaptureCallbacks = new ArrayList<>();

        /** Tags. */
        public final MutableTagBundle tagBundle = new MutableTagBundle();

        /** Adds a capture callback once. */
        public void addCameraCaptureCallback(CameraCaptureCallback callback)
        {
            if (!cameraCaptureCallbacks.contains(callback)) {
                cameraCaptureCallbacks.add(callback);
            }
        }
    }
}

// Stand-in for the camera library's SessionConfig.BaseBuilder: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class D0_2
{
    /** The repeating capture configuration. */
    public final CaptureBuilder b = new CaptureBuilder();

    /** Capture callbacks for single requests. */
    public final List<Object> e = new ArrayList<>();

    /** The capture configuration builder (CaptureConfig.Builder). */
    public static final class CaptureBuilder
    {
        /** Capture callbacks. */
        public final ArrayList<Object> f = new ArrayList<>();

        /** Tags. */
        public final t0_2 g = new t0_2();

        /** Adds a capture callback once. */
        public void b(o_2 callback)
        {
            if (!f.contains(callback)) {
                f.add(callback);
            }
        }
    }
}

// Stand-in for the camera library's CaptureConfig.Builder: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Collects the options an option unpacker puts into a capture configuration. */
public final class S_2
{
    public final Map<e_2, Object> options = new HashMap<>();

    /** The configuration built from what was set: its options, no longer changeable. */
    public Map<e_2, Object> e()
    {
        return Collections.unmodifiableMap(new HashMap<>(options));
    }
}

// Stand-in for the camera library's CaptureConfig.Builder: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Collects the options an option unpacker puts into a capture configuration. */
public final class CaptureConfigBuilder
{
    public final Map<ConfigOption, Object> options = new HashMap<>();

    /** The configuration built from what was set: its options, no longer changeable. */
    public Map<ConfigOption, Object> build()
    {
        // Returns only an unmodifiable copy of the options map. The camera library's builder
        // returns a CaptureConfig instead.
        return Collections.unmodifiableMap(new HashMap<>(options));
    }
}

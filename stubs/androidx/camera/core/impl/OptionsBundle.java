// Stand-in for the camera library's OptionsBundle (Config): replacement written from its callers.
package androidx.camera.core.impl;

import java.util.TreeMap;

/** Option values, ordered by option id. */
public final class OptionsBundle
{
    public final TreeMap<String, Object> values = new TreeMap<>();

    /** The value of the option; an option never set fails. */
    public Object retrieveOption(ConfigOption option)
    {
        if (!values.containsKey(option.id)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return values.get(option.id);
    }
}

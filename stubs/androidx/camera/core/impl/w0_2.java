// Stand-in for the camera library's OptionsBundle (Config): replacement written from its callers.
package androidx.camera.core.impl;

import java.util.TreeMap;

/** Option values, ordered by option id. */
public final class w0_2
{
    public final TreeMap<String, Object> values = new TreeMap<>();

    /** The value of the option; an option never set fails. */
    public Object A(e_2 option)
    {
        if (!values.containsKey(option.a)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return values.get(option.a);
    }
}

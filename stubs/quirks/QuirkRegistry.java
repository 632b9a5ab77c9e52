// Stand-in for the camera video library's device quirk registry: replacement written from its callers.
package quirks;

import java.util.ArrayList;
import java.util.List;

/** Answers which device quirks apply, from the quirks registered for this device. */
public final class QuirkRegistry
{
    public static final QuirkRegistry instance = new QuirkRegistry();

    public final List<Object> quirks = new ArrayList<>();

    /** The registered quirk of the given class, or null. */
    public Object get(Class<?> quirkClass)
    {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirk;
            }
        }
        return null;
    }
}

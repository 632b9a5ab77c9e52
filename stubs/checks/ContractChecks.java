// Stand-in for the camera library's object checks (ObjectsCompat): replacement written from its callers.
package checks;

import java.util.Objects;

public final class ContractChecks
{
    public static boolean equal(Object a, Object b)
    {
        return Objects.equals(a, b);
    }

    /** Kotlin's check of a non-null parameter. */
    public static void requireNonNull(Object value, String name)
    {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}

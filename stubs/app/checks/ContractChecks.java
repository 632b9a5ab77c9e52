// Stand-in for the Kotlin runtime's null and equality checks and androidx Preconditions.checkNotNull,
// under the name the files use: replacement written from its callers.
package app.checks;

public final class ContractChecks
{
    private ContractChecks()
    {
    }

    public static void requireNotNull(Object value, String name)
    {
        if (value == null) {
            // Unlike Kotlin's own check, this message leaves out the method name.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static <T> T checkNotNull(T reference, String message)
    {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static boolean equal(Object first, Object second)
    {
        return first == null ? second == null : first.equals(second);
    }
}

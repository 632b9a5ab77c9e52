// Stand-in for the Kotlin runtime's parameter null check: replacement written from its callers.
package app.checks;

public final class ContractChecks
{
    public static void requireNotNull(Object value, String name)
    {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}

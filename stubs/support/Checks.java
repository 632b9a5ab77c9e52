// Stand-in for the document database client's assertions: replacement written from its callers.
package support;

public final class Checks {
    public static void checkArgument(String format, boolean condition, Object... args) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}

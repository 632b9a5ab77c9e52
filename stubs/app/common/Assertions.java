// Stand-in for the document database client's assertion helper: replacement written from its callers.
package app.common;

public final class Assertions {
    private Assertions() {
    }

    /** Throws when an internal invariant does not hold. */
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}

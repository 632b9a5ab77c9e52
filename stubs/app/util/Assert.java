// Stand-in for the document database client's assertions: replacement written from its callers.
package app.util;

public final class Assert {
    /**
     * This stub throws IllegalStateException; the database client's Assert.fail throws
     * AssertionError instead.
     */
    public static void fail(String message) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
    }
}

// Stand-in for the startup library's Preconditions.checkNotNull: replacement written from its callers.
package app.check;

public final class ArgChecks {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}

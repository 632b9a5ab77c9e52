// Stand-in for the vision library's Preconditions.checkState: replacement written from its callers.
package app.util;

public final class Checks {

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}

// Stand-in for the camera library's Preconditions.checkState: replacement written from its callers.
package checks;

public final class ArgChecks
{
    public static void checkState(String message, boolean state)
    {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}

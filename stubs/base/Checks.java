// Stand-in for the camera library's Preconditions.checkState: replacement written from its callers.
package base;

public final class Checks
{
    public static void checkState(String message, boolean state)
    {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}

// Stand-in for the camera library's Preconditions.checkState: replacement written from its callers.
package app.util;

public final class Preconditions
{
    public static void checkState(String message, boolean state)
    {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}

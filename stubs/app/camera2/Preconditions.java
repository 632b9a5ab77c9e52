// Stand-in for the collections' precondition check of iterator removal: replacement written from its callers.
package app.camera2;

public final class Preconditions
{
    /** Fails as Iterator.remove must when next() was not called since the last removal. */
    public static void checkArgument(String message, boolean state)
    {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}

// Stand-in for the camera library's OpenGlRenderer state and thread checks: replacement written from its callers.
package gl;

public final class GlChecks
{
    public static void ensureState(boolean initialized, boolean expected)
    {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void ensureThread(Thread glThread)
    {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}

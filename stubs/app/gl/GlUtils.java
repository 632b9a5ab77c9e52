// Stand-in for the camera library's GLUtils checks: replacement written from its callers.
package app.gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlUtils
{
    /** Fails unless the renderer's initialised state is the expected one. */
    public static void makeCurrent(AtomicBoolean initialized, boolean expected)
    {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    /** Fails unless called on the renderer's GL thread. */
    public static void check(Thread glThread)
    {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}

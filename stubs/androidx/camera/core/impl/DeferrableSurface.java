// Stand-in for the camera library's DeferrableSurface: replacement written from its callers.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import futures.ResultFuture;

/** A surface shared by use counts; it terminates once closed and no longer in use. */
public class DeferrableSurface
{
    /** Surfaces in use, over all surfaces. */
    public static final AtomicInteger USED_COUNT = new AtomicInteger(0);

    /** Surfaces not yet terminated, over all surfaces. */
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger(0);

    /** Guards the use count and the closed flag. */
    public final Object lock = new Object();

    /** The use count. */
    public int useCount;

    /** Whether the surface was closed. */
    public boolean closed;

    /** Completes when the surface has terminated. */
    public final ResultFuture<Void> terminationFuture = new ResultFuture<>();

    public DeferrableSurface()
    {
        // Always counts and logs, and nothing here lowers TOTAL_COUNT. The camera library does
        // both only with debug logging on, and decrements the count at termination.
        printGlobalDebugCounts("Surface created", TOTAL_COUNT.incrementAndGet(), USED_COUNT.get());
    }

    /** Closes the surface; it terminates now if it is not in use. */
    public void close()
    {
        synchronized (lock) {
            if (!closed) {
                closed = true;
                if (useCount == 0) {
                    terminationFuture.complete(null);
                }
            }
        }
    }

    /** Ends one use of the surface; the last use of a closed surface terminates it. */
    public void decrementUseCount()
    {
        synchronized (lock) {
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
            if (useCount == 0) {
                USED_COUNT.decrementAndGet();
                if (closed) {
                    terminationFuture.complete(null);
                }
            }
        }
    }

    /** Logs a surface event with the global counts. */
    public void printGlobalDebugCounts(String message, int total, int used)
    {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}

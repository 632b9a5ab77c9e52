// Stand-in for the camera library's DeferrableSurface: replacement written from its callers.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import futures.ResultFuture;

/** A surface shared by use counts; it terminates once closed and no longer in use. */
public class b0_2
{
    /** Surfaces in use, over all surfaces. */
    public static final AtomicInteger m = new AtomicInteger(0);

    /** Surfaces not yet terminated, over all surfaces. */
    public static final AtomicInteger n = new AtomicInteger(0);

    /** Guards the use count and the closed flag. */
    public final Object a = new Object();

    /** The use count. */
    public int b;

    /** Whether the surface was closed. */
    public boolean c;

    /** Completes when the surface has terminated. */
    public final ResultFuture<Void> e = new ResultFuture<>();

    public b0_2()
    {
        e("Surface created", n.incrementAndGet(), m.get());
    }

    /** Closes the surface; it terminates now if it is not in use. */
    public void a()
    {
        synchronized (a) {
            if (!c) {
                c = true;
                if (b == 0) {
                    e.complete(null);
                }
            }
        }
    }

    /** Ends one use of the surface; the last use of a closed surface terminates it. */
    public void b()
    {
        synchronized (a) {
            if (b == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            b--;
            if (b == 0) {
                m.decrementAndGet();
                if (c) {
                    e.complete(null);
                }
            }
        }
    }

    /** Logs a surface event with the global counts. */
    public void e(String message, int total, int used)
    {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}

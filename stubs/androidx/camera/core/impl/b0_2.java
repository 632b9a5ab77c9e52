// Stand-in for the camera library's DeferrableSurface: replacement written from its callers.
package androidx.camera.core.impl;

import futures.ResultFuture;

/** A surface shared by use counts; it terminates once closed and no longer in use. */
public class b0_2
{
    public final Object lock = new Object();
    public int useCount;
    public boolean closed;

    /** Completes when the surface has terminated. */
    public final ResultFuture<Void> e = new ResultFuture<>();

    /** Closes the surface. */
    public void a()
    {
        synchronized (lock) {
            if (!closed) {
                closed = true;
                if (useCount == 0) {
                    e.complete(null);
                }
            }
        }
    }

    /** Ends one use of the surface. */
    public void b()
    {
        synchronized (lock) {
            if (useCount > 0) {
                useCount--;
            }
            if (useCount == 0 && closed) {
                e.complete(null);
            }
        }
    }
}

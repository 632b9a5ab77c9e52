// Stand-in for the camera library's SurfaceOutputImpl: replacement written from its callers.
package app.stream;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.util.Consumer;

/** An output surface a processor renders to; its consumer hears of close requests. */
public final class SurfaceOutput
{
    public final Surface surface;
    public final AtomicReference<Consumer<Object>> eventListener = new AtomicReference<>();
    public Executor executor;
    public boolean closed;

    public SurfaceOutput(Surface surface)
    {
        this.surface = surface;
    }

    /** The surface; the listener, on the executor, is told when the output should be closed. */
    public Surface getSurface(Executor executor, Consumer<Object> listener)
    {
        this.executor = executor;
        this.eventListener.set(listener);
        return surface;
    }

    public void close()
    {
        closed = true;
    }
}

// Stand-in for the camera library's SafeCloseImageReaderProxy: replacement written from its callers.
package app.camera;

import android.view.Surface;

import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.m0_2;

import java.util.concurrent.Executor;

/** Wraps a reader so that closing it is safe at any time and happens once. */
public final class SafeCloseReader implements m0_2
{
    public final m0_2 delegate;
    public boolean closed;

    public SafeCloseReader(m0_2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public Surface getSurface()
    {
        return delegate.getSurface();
    }

    @Override
    public void k(l0_2 listener, Executor executor)
    {
        delegate.k(listener, executor);
    }

    /** Closes the wrapped reader the first time; later calls do nothing. */
    public synchronized void safeClose()
    {
        if (closed) {
            return;
        }
        closed = true;
        if (delegate instanceof AutoCloseable) {
            try {
                ((AutoCloseable) delegate).close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

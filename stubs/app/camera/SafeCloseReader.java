// Stand-in for the camera library's SafeCloseImageReaderProxy: replacement written from its callers.
package app.camera;

import android.view.Surface;

import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

/** Wraps a reader so that closing it is safe at any time and happens once. */
public final class SafeCloseReader implements ImageReaderProxy
{
    public final ImageReaderProxy delegate;
    public boolean closed;

    public SafeCloseReader(ImageReaderProxy delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public Surface getSurface()
    {
        return delegate.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor)
    {
        delegate.setOnImageAvailableListener(listener, executor);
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

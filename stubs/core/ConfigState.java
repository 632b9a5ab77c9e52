// Stand-in for the camera library's forwarding ImageReaderProxy: replacement written from its callers.
package core;

import android.view.Surface;

import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

/** A reader over another one; its listener is told of new images with this reader. */
public final class ConfigState implements ImageReaderProxy
{
    public final ImageReaderProxy delegate;

    public ConfigState(ImageReaderProxy delegate)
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
        delegate.setOnImageAvailableListener(reader -> listener.onImageAvailable(this), executor);
    }
}

// Stand-in for the camera library's forwarding ImageReaderProxy: replacement written from its callers.
package camera;

import android.view.Surface;

import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.m0_2;

import java.util.concurrent.Executor;

/** A reader over another one; its listener is told of new images with this reader. */
public final class Request implements m0_2
{
    public final m0_2 delegate;

    public Request(m0_2 delegate)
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
        delegate.k(reader -> listener.b(this), executor);
    }
}

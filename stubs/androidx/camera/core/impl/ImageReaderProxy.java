// Stand-in for the camera library's ImageReaderProxy: replacement written from its callers.
package androidx.camera.core.impl;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy
{
    Surface getSurface();

    /** Sets the listener told of each new image, on the executor. */
    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);
}

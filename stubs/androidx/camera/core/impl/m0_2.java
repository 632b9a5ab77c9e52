// Stand-in for the camera library's ImageReaderProxy: replacement written from its callers.
package androidx.camera.core.impl;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface m0_2
{
    Surface getSurface();

    /** Sets the listener told of each new image, on the executor. */
    void k(l0_2 listener, Executor executor);
}

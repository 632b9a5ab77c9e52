// Stand-in for the camera library's SurfaceRequest as the surface processors serve it: replacement written from its callers.
package app.camera;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;
import app.tasks.FrameTask;

/** A request for an input surface; once the surface it was given is done with, the provider hears of it. */
public final class OutputConfig
{
    public final Size resolution;
    public final boolean primary;
    /** The deferrable surface the camera uses; it terminates when the camera is done with the surface. */
    public final DeferrableSurface deferrableSurface = new DeferrableSurface();
    public Surface surface;
    public FrameTask transformListener;
    public Executor transformExecutor;

    public OutputConfig(Size resolution, boolean primary)
    {
        this.resolution = resolution;
        this.primary = primary;
    }

    /** Sets the listener told of transformation changes. */
    public void setListener(Executor executor, FrameTask listener)
    {
        this.transformExecutor = executor;
        this.transformListener = listener;
    }

    /** Provides the surface; the listener gets it back, on the executor, once it is no longer used. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener)
    {
        this.surface = surface;
        // The listener gets the surface itself here, not a SurfaceRequest.Result as in CameraX.
        deferrableSurface.terminationFuture.addListener(() -> resultListener.accept(surface), executor);
    }
}

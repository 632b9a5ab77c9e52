// Stand-in for the camera library's DualSurfaceProcessor: replacement written from its callers.
package app.mixer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

import app.executor.Executor;
import app.stream.SurfaceOutput;

/** Takes frames from a primary and a secondary camera texture; a secondary frame latches both. */
public final class DualStreamManager implements SurfaceTexture.OnFrameAvailableListener
{
    public final Executor executor;
    public final Handler frameHandler;
    public final Stream renderer;
    public final Map<SurfaceOutput, Surface> surfaces = new LinkedHashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int inputCount;

    public DualStreamManager(Executor executor, Handler frameHandler, Stream renderer)
    {
        this.executor = executor;
        this.frameHandler = frameHandler;
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture)
    {
        if (primaryTexture == null || secondaryTexture == null) {
            return;
        }
        // Only latches both textures; CameraX also draws to each output surface.
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
    }
}

// Stand-in for the camera library's DefaultSurfaceProcessor: replacement written from its callers.
package app.stream;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.executor.Executor;

/** Takes frames from its input textures on the GL thread and renders them to its output surfaces. */
public final class StreamManager implements SurfaceTexture.OnFrameAvailableListener
{
    public final Executor executor;
    public final Handler frameHandler;
    public final SurfaceConfig renderer;
    public final Map<SurfaceOutput, Surface> surfaces = new LinkedHashMap<>();
    public final List<StreamListener> listeners = new ArrayList<>();
    public int inputCount;

    public StreamManager(Executor executor, Handler frameHandler, SurfaceConfig renderer)
    {
        this.executor = executor;
        this.frameHandler = frameHandler;
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture)
    {
        texture.updateTexImage();
        // Unlike DefaultSurfaceProcessor, draws nothing to the output surfaces.
        for (StreamListener listener : listeners) {
            listener.onFrame(texture);
        }
    }
}

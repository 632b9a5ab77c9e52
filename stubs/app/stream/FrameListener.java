// Stand-in for the camera library's DefaultSurfaceProcessor input-surface release: replacement written from its callers.
package app.stream;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.camera.OutputConfig;
import androidx.core.util.Consumer;

/** Once the camera is done with the input surface: releases its texture and surface. */
public final class FrameListener implements Consumer<Object>
{
    public final StreamManager manager;
    public final OutputConfig request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameListener(StreamManager manager, OutputConfig request, SurfaceTexture texture, Surface surface)
    {
        this.manager = manager;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result)
    {
        request.setListener(null, null);
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        manager.inputCount--;
    }
}

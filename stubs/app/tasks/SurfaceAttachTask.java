// Stand-in for the camera library's DualSurfaceProcessor input-surface release: replacement written from its callers.
package app.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;
import app.mixer.DualStreamManager;

/** Once the camera is done with an input surface: releases its texture and surface. */
public final class SurfaceAttachTask implements Consumer<Object>
{
    public final DualStreamManager manager;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceAttachTask(DualStreamManager manager, SurfaceTexture texture, Surface surface)
    {
        this.manager = manager;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result)
    {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        manager.inputCount--;
    }
}

// Stand-in for the camera library's surface processors' output-close listener (1: single, 2: dual): replacement written from its callers.
package app.surface;

import android.view.Surface;

import androidx.core.util.Consumer;
import app.mixer.DualStreamManager;
import app.stream.StreamManager;
import app.stream.SurfaceConfig;
import app.stream.SurfaceOutput;

import java.util.Map;

/** On a close request: closes the output and stops rendering to its surface. */
public final class SurfaceTask implements Consumer<Object>
{
    public final Object manager;
    public final int kind;
    public final SurfaceOutput output;

    public SurfaceTask(Object manager, int kind, SurfaceOutput output)
    {
        this.manager = manager;
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void accept(Object event)
    {
        output.close();
        Map<SurfaceOutput, Surface> surfaces = kind == 1 ? ((StreamManager) manager).surfaces : ((DualStreamManager) manager).surfaces;
        SurfaceConfig renderer = kind == 1 ? ((StreamManager) manager).renderer : ((DualStreamManager) manager).renderer;
        Surface removed = surfaces.remove(output);
        if (removed != null) {
            renderer.removeSurface(removed);
        }
    }
}

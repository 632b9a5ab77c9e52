// Stand-in for the camera library's Camera2 camera control (capture-result listeners, session updates): replacement written from its callers.
package control;

import java.util.ArrayList;
import java.util.List;

public final class Camera2Control
{
    public final List<ExposureCallback> listeners = new ArrayList<>();
    public int sessionUpdates;

    public void addListener(ExposureCallback listener)
    {
        listeners.add(listener);
    }

    public void removeListener(ExposureCallback listener)
    {
        listeners.remove(listener);
    }

    /** Submits the current session configuration again. */
    public void update()
    {
        // Counts only; CameraX resubmits the session.
        sessionUpdates++;
    }
}

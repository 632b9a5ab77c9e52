// Stand-in for the camera library's capture node surface-termination listener: replacement written from its callers.
package app.capture;

import app.camera.SafeCloseReader;
import app.camera2.Logger;

/** Runs once a capture surface has terminated: closes that surface's reader (0 primary, 1 extra, 2 secondary). */
public final class SurfaceCloser implements Runnable
{
    public final SafeCloseReader reader;
    public final int which;

    public SurfaceCloser(SafeCloseReader reader, int which)
    {
        this.reader = reader;
        this.which = which;
    }

    @Override
    public void run()
    {
        Logger.debug("CaptureNode", "Surface " + which + " terminated");
        if (reader != null) {
            reader.safeClose();
        }
    }
}

// Stand-in for the camera library's capture session as a holder of its configured surfaces: replacement written from its callers.
package camera;

import android.util.Log;

import java.util.List;

public final class DeferrableSurfaceHolder
{
    public final Object lock = new Object();
    public boolean open;

    /** The configured surfaces (DeferrableSurface), or null before configuration. */
    public List<Object> surfaces;

    public boolean isOpen()
    {
        return open;
    }

    public void debugLog(String message)
    {
        Log.d("CaptureSession", message);
    }
}

// Stand-in for the camera library's capture-callback executor wrapper: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureHolder
{
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureHolder(CameraCaptureSession.CaptureCallback callback)
    {
        this.callback = callback;
    }
}

// Stand-in for the camera library's session state-callback executor wrapper: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallback
{
    public final CameraCaptureSession.StateCallback delegate;

    public CaptureSessionCallback(CameraCaptureSession.StateCallback delegate)
    {
        this.delegate = delegate;
    }
}

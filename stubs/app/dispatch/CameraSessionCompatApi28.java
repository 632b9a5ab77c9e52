// Stand-in for the camera library's CameraCaptureSessionCompat for API 28 (no handler parameters): replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

public final class CameraSessionCompatApi28 extends CameraCompatBaseImpl
{
    public CameraSessionCompatApi28(CameraCaptureSession session, CameraCallbackHandler params)
    {
        super(session, params);
    }
}

// Stand-in for the camera library's CameraCaptureSessionCompat for API 28 (no handler parameters): replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

import com.google.android.gms.internal.measurement.S1_2;

public final class CameraSessionCompatApi28 extends S1_2
{
    public CameraSessionCompatApi28(CameraCaptureSession session, CameraCallbackHandler params)
    {
        super(session, params);
    }
}

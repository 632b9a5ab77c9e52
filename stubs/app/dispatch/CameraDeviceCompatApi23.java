// Stand-in for the camera library's CameraDeviceCompat for API 23: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

public class CameraDeviceCompatApi23 extends CameraCompatBaseImpl
{
    public CameraDeviceCompatApi23(CameraDevice device, CameraCallbackHandler params)
    {
        super(device, params);
    }
}

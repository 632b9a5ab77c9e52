// Stand-in for the camera library's CameraDeviceCompat for API 28 (no handler parameters): replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceCompatApi28 extends CameraDeviceCompatApi24
{
    public CameraDeviceCompatApi28(CameraDevice device, CameraCallbackHandler params)
    {
        super(device, params);
    }
}

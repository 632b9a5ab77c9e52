// Stand-in for the camera library's CameraDeviceCompat for API 24: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceCompatApi24 extends CameraDeviceCompatApi23
{
    public CameraDeviceCompatApi24(CameraDevice device, CameraCallbackHandler params)
    {
        super(device, params);
    }
}

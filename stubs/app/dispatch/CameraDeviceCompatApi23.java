// Stand-in for the camera library's CameraDeviceCompat for API 23: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import com.google.android.gms.internal.measurement.S1_2;

public class CameraDeviceCompatApi23 extends S1_2
{
    public CameraDeviceCompatApi23(CameraDevice device, CameraCallbackHandler params)
    {
        super(device, params);
    }
}

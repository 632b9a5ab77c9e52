// Stand-in for the camera library's device state-callback executor wrapper: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraDevice;

public final class DeviceHolder
{
    public final CameraDevice.StateCallback callback;

    public DeviceHolder(CameraDevice.StateCallback callback)
    {
        this.callback = callback;
    }
}

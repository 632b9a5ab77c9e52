// Stand-in for the camera library's CameraCharacteristicsCompat: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraCharacteristics;

/** The characteristics of one camera, kept with its id. */
public final class CameraCharacteristicsCompat
{
    public final CameraCharacteristics characteristics;
    public final String cameraId;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics, String cameraId)
    {
        this.characteristics = characteristics;
        this.cameraId = cameraId;
    }
}

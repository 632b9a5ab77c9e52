// Stand-in for the camera library's camera availability listener: replacement written from its callers.
package app.core;

import android.hardware.camera2.CameraManager;

public class AvailabilityListener extends CameraManager.AvailabilityCallback
{
}

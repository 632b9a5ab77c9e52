// Stand-in for the camera video library's capture callback that waits for a stream update: replacement written from its callers.
package recorder;

import androidx.camera.core.impl.CameraCaptureCallback;

public class CameraListener extends CameraCaptureCallback
{
}

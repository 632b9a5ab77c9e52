// Stand-in for the camera video library's capture callback subscribed to a session config: replacement written from its callers.
package app.video;

import androidx.camera.core.impl.CameraCaptureCallback;

public class SubscriptionTarget extends CameraCaptureCallback
{
}

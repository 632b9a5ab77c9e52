// Stand-in for the camera library's CameraCaptureCallbacks.createComboCallback: replacement written from its callers.
package app.camera2;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

import capture.CaptureResult;

public final class CaptureCallbacks
{
    /** One callback that tells both callbacks of each capture event, first then second. */
    public static CameraCaptureCallback combine(CameraCaptureCallback first, CameraCaptureCallback second)
    {
        return new CameraCaptureCallback() {
            @Override
            public void onCaptureCancelled(int captureConfigId)
            {
                first.onCaptureCancelled(captureConfigId);
                second.onCaptureCancelled(captureConfigId);
            }

            @Override
            public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure)
            {
                first.onCaptureFailed(captureConfigId, failure);
                second.onCaptureFailed(captureConfigId, failure);
            }

            @Override
            public void onCaptureCompleted(int captureConfigId, CaptureResult result)
            {
                first.onCaptureCompleted(captureConfigId, result);
                second.onCaptureCompleted(captureConfigId, result);
            }
        };
    }
}

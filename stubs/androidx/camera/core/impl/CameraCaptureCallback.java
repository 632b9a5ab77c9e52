// Stand-in for the camera library's CameraCaptureCallback: replacement written from its callers.
package androidx.camera.core.impl;

import capture.CaptureResult;

/** Capture events of one capture configuration; each does nothing unless overridden. */
public abstract class CameraCaptureCallback
{
    /** The capture was cancelled. */
    public void onCaptureCancelled(int captureConfigId)
    {
    }

    /** The capture failed. */
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure)
    {
    }

    /** The capture completed. */
    public void onCaptureCompleted(int captureConfigId, CaptureResult result)
    {
    }
}

// Stand-in for the camera library's CameraCaptureCallback: replacement written from its callers.
package androidx.camera.core.impl;

import capture.CaptureResult;

/** Capture events of one capture configuration; each does nothing unless overridden. */
public abstract class o_2
{
    /** The capture was cancelled. */
    public void a(int captureConfigId)
    {
    }

    /** The capture failed. */
    public void b(int captureConfigId, z_2 failure)
    {
    }

    /** The capture completed. */
    public void c(int captureConfigId, CaptureResult result)
    {
    }
}

// Stand-in for the camera library's CameraCaptureFailure: replacement written from its callers.
package androidx.camera.core.impl;

public final class CameraCaptureFailure
{
    public final int reason;

    public CameraCaptureFailure(int reason)
    {
        this.reason = reason;
    }
}

// Stand-in for the camera library's CameraCaptureFailure: replacement written from its callers.
package androidx.camera.core.impl;

public final class z_2
{
    public final int reason;

    public z_2(int reason)
    {
        this.reason = reason;
    }
}

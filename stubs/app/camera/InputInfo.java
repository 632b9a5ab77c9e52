// Stand-in for the camera library's SurfaceOutput.CameraInputInfo: replacement written from its callers.
package app.camera;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;

public final class InputInfo
{
    public final Size inputSize;
    public final Rect inputCropRect;
    public final CameraInternal cameraInternal;
    public final int rotationDegrees;
    public final boolean mirroring;

    public InputInfo(Size inputSize, Rect inputCropRect, CameraInternal cameraInternal, int rotationDegrees, boolean mirroring)
    {
        this.inputSize = inputSize;
        this.inputCropRect = inputCropRect;
        this.cameraInternal = cameraInternal;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}

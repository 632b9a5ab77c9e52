// Stand-in for the camera library's CaptureNode.In: replacement written from its callers.
package app.capture;

import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.List;

/** The capture node's input: its size, formats, surfaces, capture callbacks and edges. */
public final class CaptureInput
{
    public final Size size;
    public final int format;
    public final List<Integer> formats;
    public final boolean virtualCamera;
    public final Object requestEdge;
    public final Object errorEdge;
    public DeferrableSurface surface;
    public DeferrableSurface extraSurface;
    public DeferrableSurface secondarySurface;
    public CameraCaptureCallback captureCallback;
    public CameraCaptureCallback secondaryCaptureCallback;

    public CaptureInput(Size size, int format, List<Integer> formats, boolean virtualCamera, Object requestEdge, Object errorEdge)
    {
        this.size = size;
        this.format = format;
        this.formats = formats;
        this.virtualCamera = virtualCamera;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }
}

// Stand-in for the camera library's capture node camera callback: replacement written from its callers.
package app.camera;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

import app.tasks.ContentValuesBuilder;

/** Kind 1: ends the capture node's request in flight when its capture is cancelled or fails. */
public final class CallbackAdapter extends CameraCaptureCallback
{
    public final int kind;
    public final Object owner;

    public CallbackAdapter(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCaptureCancelled(int captureConfigId)
    {
        ((ContentValuesBuilder) owner).request = null;
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure)
    {
        ((ContentValuesBuilder) owner).request = null;
    }
}

// Stand-in for the camera library's ExposureControl (exposure compensation requests): replacement written from its callers.
package exposure;

import control.Camera2Control;
import control.ExposureCallback;
import control.ExposureControl;
import errors.CancellationException;
import futures.Completer;

public final class ExposureController
{
    public boolean isActive;
    public final ExposureControl control;
    public final Camera2Control cameraControl;
    public Completer<Object> runningCompleter;
    public ExposureCallback runningListener;

    public ExposureController(ExposureControl control, Camera2Control cameraControl)
    {
        this.control = control;
        this.cameraControl = cameraControl;
    }

    /** Fails the running request, if any, and drops its listener. */
    public void cancelPending()
    {
        if (runningCompleter != null) {
            runningCompleter.completeExceptionally(new CancellationException("Cancelled by another setExposureCompensationIndex()"));
            runningCompleter = null;
        }
        if (runningListener != null) {
            cameraControl.removeListener(runningListener);
            runningListener = null;
        }
    }
}

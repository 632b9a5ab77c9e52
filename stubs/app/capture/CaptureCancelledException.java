// Stand-in for the camera library's CameraControl.OperationCanceledException: replacement written from its callers.
package app.capture;

public final class CaptureCancelledException extends Exception
{
    public CaptureCancelledException(String message)
    {
        super(message);
    }
}

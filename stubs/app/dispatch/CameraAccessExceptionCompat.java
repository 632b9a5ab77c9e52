// Stand-in for the camera library's CameraAccessExceptionCompat: replacement written from its callers.
package app.dispatch;

import android.hardware.camera2.CameraAccessException;

/** A camera access failure, with the platform's reason or the compat reason for other faults. */
public class CameraAccessExceptionCompat extends Exception
{
    /** The characteristics could not be read, by a platform fault other than an access failure. */
    public static final int CAMERA_CHARACTERISTICS_CREATION_ERROR = 10002;

    public final int reason;

    public CameraAccessExceptionCompat(CameraAccessException e)
    {
        super(e.getMessage(), e);
        this.reason = e.getReason();
    }

    public CameraAccessExceptionCompat(RuntimeException e)
    {
        super(e.getMessage(), e);
        this.reason = CAMERA_CHARACTERISTICS_CREATION_ERROR;
    }

    public CameraAccessExceptionCompat(String message, Throwable cause)
    {
        super(message, cause);
        this.reason = CAMERA_CHARACTERISTICS_CREATION_ERROR;
    }
}

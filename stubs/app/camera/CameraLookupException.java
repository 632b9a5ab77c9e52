// Stand-in for the camera library's CameraUnavailableException: replacement written from its callers.
package app.camera;

public final class CameraLookupException extends Exception
{
    public CameraLookupException(Throwable cause)
    {
        super(cause);
    }
}

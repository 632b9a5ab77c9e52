// Stand-in for the camera library's ImageCaptureException as the capture pipeline reports it: replacement written from its callers.
package camera;

public final class ImageInfo extends Exception
{
    public final int imageCaptureError;

    public ImageInfo(int imageCaptureError, String message, Throwable cause)
    {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}

// Stand-in for the camera library's CameraCaptureResult: replacement written from its callers.
package capture;

public interface CaptureResult
{
}

// Stand-in for the camera library's CameraCaptureResult: replacement written from its callers.
package capture;

public interface CaptureResult
{
    /** The request tag stored under the key, or null. */
    Object getTag(String key);
}

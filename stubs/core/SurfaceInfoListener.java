// Stand-in for the camera library's SurfaceRequest.TransformationInfoListener: replacement written from its callers.
package core;

public interface SurfaceInfoListener
{
    void updateCaptureFormat(TransformInfo info);
}

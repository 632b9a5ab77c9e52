// Stand-in for the camera library's SurfaceRequest as the video output receives it: replacement written from its callers.
package cameracore;

public class SurfaceRequestInfo
{
}

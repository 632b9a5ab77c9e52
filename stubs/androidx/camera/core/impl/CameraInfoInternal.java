// Stand-in for the camera library's CameraInfoInternal: replacement written from its callers.
package androidx.camera.core.impl;

public interface CameraInfoInternal
{
}

// Stand-in for the camera library's CameraInternal: replacement written from its callers.
package androidx.camera.core.impl;

public interface CameraInternal
{
}

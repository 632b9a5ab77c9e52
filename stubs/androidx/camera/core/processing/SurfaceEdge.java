// Stand-in for the camera library's SurfaceEdge as its transformation updates see it.
package androidx.camera.core.processing;

public final class SurfaceEdge {
    public int rotationDegrees;
    public int targetRotation = -1;
}

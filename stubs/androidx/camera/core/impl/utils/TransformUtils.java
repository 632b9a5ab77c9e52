// Stand-in for the camera library's TransformUtils (within360).
package androidx.camera.core.impl.utils;

public final class TransformUtils {
    private TransformUtils() {
    }

    /** The angle brought into [0, 360). */
    public static int within360(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}

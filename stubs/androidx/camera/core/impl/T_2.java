// Stand-in for the camera library's CaptureConfig: replacement written from its callers.
package androidx.camera.core.impl;

public final class T_2
{
    /** The rotation of a still capture. */
    public static final e_2 i = new e_2("camerax.core.captureConfig.rotation", Integer.class);

    /** The JPEG quality of a still capture. */
    public static final e_2 j = new e_2("camerax.core.captureConfig.jpegQuality", Integer.class);

    /** The capture's options. */
    public final w0_2 b;

    public T_2(w0_2 options)
    {
        this.b = options;
    }
}

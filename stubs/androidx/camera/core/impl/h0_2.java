// Stand-in for the camera library's ImageCaptureConfig: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.Map;

/** The options of an image-capture use case, read by option with a default. */
public class h0_2
{
    /** The buffer format asked for explicitly. */
    public static final e_2 e = new e_2("camerax.core.imageCapture.bufferFormat", Integer.class);

    /** The capture bundle (not supported by the capture node). */
    public static final e_2 g = new e_2("camerax.core.imageCapture.captureBundle", Object.class);

    /** The output format mode (0: JPEG only; otherwise JPEG and RAW). */
    public static final e_2 f = new e_2("camerax.core.imageCapture.outputFormat", Integer.class);

    /** The target name. */
    public static final e_2 d = new e_2("camerax.core.target.name", String.class);

    /** The input format of the image. */
    public static final e_2 h = new e_2("camerax.core.imageInput.inputFormat", Integer.class);

    public final Map<e_2, Object> a;

    public h0_2(Map<e_2, Object> options)
    {
        this.a = options;
    }

    /** The option's value, or the default when it was not set. */
    public Object X(e_2 option, Object defaultValue)
    {
        return a.containsKey(option) ? a.get(option) : defaultValue;
    }

    /** The input format; JPEG (256) when not set. */
    public int x()
    {
        return (Integer) X(h, 256);
    }
}

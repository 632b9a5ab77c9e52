// Stand-in for the camera library's CaptureConfig: replacement written from its callers.
package androidx.camera.core.impl;

public final class CaptureConfig
{
    /** The rotation of a still capture. */
    public static final ConfigOption OPTION_ROTATION = new ConfigOption("camerax.core.captureConfig.rotation", Integer.class);

    /** The JPEG quality of a still capture. */
    public static final ConfigOption OPTION_JPEG_QUALITY = new ConfigOption("camerax.core.captureConfig.jpegQuality", Integer.class);

    /** The capture's options. */
    public final OptionsBundle implementationOptions;

    public CaptureConfig(OptionsBundle options)
    {
        this.implementationOptions = options;
    }
}

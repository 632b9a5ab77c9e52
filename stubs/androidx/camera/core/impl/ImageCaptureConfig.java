// Stand-in for the camera library's ImageCaptureConfig: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.Map;

/** The options of an image-capture use case, read by option with a default. */
public class ImageCaptureConfig
{
    /** The buffer format asked for explicitly. */
    public static final ConfigOption OPTION_BUFFER_FORMAT = new ConfigOption("camerax.core.imageCapture.bufferFormat", Integer.class);

    /** The capture bundle (not supported by the capture node). */
    public static final ConfigOption OPTION_CAPTURE_BUNDLE = new ConfigOption("camerax.core.imageCapture.captureBundle", Object.class);

    /** The output format mode (0: JPEG only; otherwise JPEG and RAW). */
    public static final ConfigOption OPTION_OUTPUT_FORMAT = new ConfigOption("camerax.core.imageCapture.outputFormat", Integer.class);

    /** The target name. */
    public static final ConfigOption OPTION_TARGET_NAME = new ConfigOption("camerax.core.target.name", String.class);

    /** The input format of the image. */
    public static final ConfigOption OPTION_INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat", Integer.class);

    public final Map<ConfigOption, Object> options;

    public ImageCaptureConfig(Map<ConfigOption, Object> options)
    {
        this.options = options;
    }

    /** The option's value, or the default when it was not set. */
    public Object retrieveOption(ConfigOption option, Object defaultValue)
    {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    /** The input format; JPEG (256) when not set. */
    public int getInputFormat()
    {
        return (Integer) retrieveOption(OPTION_INPUT_FORMAT, 256);
    }
}

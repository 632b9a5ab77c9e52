// Stand-in for the camera library's ImageInputConfig options: replacement written from its callers.
package androidx.camera.core.impl;

public final class ImageInputConfig
{
    /** The format the camera delivers its images in. */
    public static final ConfigOption OPTION_SECONDARY_INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.secondaryInputFormat", Integer.class);
}

// Stand-in for the camera library's UseCaseConfig options: replacement written from its callers.
package androidx.camera.core.impl;

public final class UseCaseConfig
{
    /** The capture-config unpacker of a use case. */
    public static final ConfigOption OPTION_CAPTURE_CONFIG_UNPACKER = new ConfigOption("camerax.core.useCase.captureConfigUnpacker", Object.class);
}

// Stand-in for the camera library's IoConfig options: replacement written from its callers.
package app.options;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.ConfigOption;

public final class IoConfig
{
    /** The executor for blocking input/output work. */
    public static final ConfigOption IO_EXECUTOR = new ConfigOption("camerax.core.io.ioExecutor", Executor.class);
}

// Stand-in for the camera library's IoConfig options: replacement written from its callers.
package app.options;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.e_2;

public final class IoConfig
{
    /** The executor for blocking input/output work. */
    public static final e_2 IO_EXECUTOR = new e_2("camerax.core.io.ioExecutor", Executor.class);
}

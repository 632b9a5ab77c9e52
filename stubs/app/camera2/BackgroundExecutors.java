// Stand-in for the camera library's CameraXExecutors: replacement written from its callers.
package app.camera2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors
{
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService background;
    private static app.executors.IoExecutor io;

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor()
    {
        return Runnable::run;
    }

    /** Posts each task to the main thread. */
    public static Executor mainThreadExecutor()
    {
        return MAIN::post;
    }

    /** A shared pool for background work. */
    public static synchronized Executor defaultExecutor()
    {
        if (background == null) {
            background = Executors.newCachedThreadPool();
        }
        return background;
    }

    /** The shared executor for blocking input/output work. */
    public static synchronized app.executors.IoExecutor ioExecutor()
    {
        if (io == null) {
            io = new app.executors.IoExecutor();
        }
        return io;
    }
}

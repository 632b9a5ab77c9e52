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
}

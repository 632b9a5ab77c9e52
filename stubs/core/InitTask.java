// Stand-in for the camera library's CameraX initialisation attempt (retried on failure): replacement written from its callers.
package core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Executor;

import futures.FutureCompleter;

/** Lists the cameras; a failed attempt is retried on the executor up to three attempts. */
public final class InitTask implements Runnable
{
    public final CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final FutureCompleter completer;
    public final long startMs;

    public InitTask(CameraRuntime runtime, Context context, Executor executor, int attempt, FutureCompleter completer, long startMs)
    {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run()
    {
        try {
            runtime.cameraIds = context.getSystemService(CameraManager.class).getCameraIdList();
            runtime.initDurationMs = SystemClock.elapsedRealtime() - startMs;
            completer.set(null);
        } catch (CameraAccessException | RuntimeException e) {
            if (attempt < 3) {
                Log.w("CameraX", "Retry init. Start time " + startMs + " current time " + SystemClock.elapsedRealtime(), e);
                executor.execute(new InitTask(runtime, context, executor, attempt + 1, completer, startMs));
            } else {
                completer.setException(e);
            }
        }
    }
}

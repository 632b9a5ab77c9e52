// Stand-in for the camera library's CameraExecutor (a lock-guarded thread pool): replacement written from its callers.
package camera;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ManagedExecutor implements Executor
{
    public final Object lock = new Object();
    public final ExecutorService pool;

    public ManagedExecutor(ExecutorService pool)
    {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable command)
    {
        synchronized (lock) {
            pool.execute(command);
        }
    }
}

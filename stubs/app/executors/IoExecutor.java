// Stand-in for the camera library's IoExecutor: replacement written from its callers.
package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs blocking input/output work on a pool of up to 8 threads. */
public final class IoExecutor implements Executor
{
    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "CameraX-camerax_io_" + count.getAndIncrement());
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command)
    {
        pool.execute(command);
    }
}

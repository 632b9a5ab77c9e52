// Stand-in for the camera library's SequentialExecutor: replacement written from its callers.
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the delegate executor. */
public class SerialExecutor implements Executor
{
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean draining;

    public SerialExecutor(Executor delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task)
    {
        synchronized (queue) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        delegate.execute(() -> {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        draining = false;
                        return;
                    }
                }
                next.run();
            }
        });
    }
}

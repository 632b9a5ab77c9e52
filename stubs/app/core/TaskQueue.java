// Stand-in for the vision library's TaskQueue (runs submitted work one at a time, in order): replacement written from its callers.
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue {

    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public void enqueue(final Runnable runnable, Executor executor) {
        synchronized (queue) {
            queue.add(() -> {
                try {
                    runnable.run();
                } finally {
                    next(executor);
                }
            });
            if (running) {
                return;
            }
            running = true;
        }
        next(executor);
    }

    private void next(Executor executor) {
        Runnable task;
        synchronized (queue) {
            task = queue.poll();
            if (task == null) {
                running = false;
                return;
            }
        }
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            synchronized (queue) {
                running = false;
            }
            throw e;
        }
    }
}

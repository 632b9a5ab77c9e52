// Stand-in for the measurement library's worker scheduler: replacement written from its callers.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Scheduler {
    private volatile Thread workerThread;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        workerThread = new Thread(task, "Measurement Worker");
        workerThread.setDaemon(true);
        return workerThread;
    });

    public void post(Runnable task) {
        worker.execute(task);
    }

    void checkOnWorker() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

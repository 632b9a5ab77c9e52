// Stand-in for the measurement library's worker scheduler: replacement written from its callers.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Scheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}

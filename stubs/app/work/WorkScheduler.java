// Stand-in for the event transport's work initializer under the name its start task uses.
package app.work;

import app.queue.TaskQueue;
import app.scheduling.ContextScheduler;
import app.scheduling.WorkInitializer;

public class WorkScheduler extends WorkInitializer {
    public WorkScheduler(Object store, ContextScheduler scheduler, TaskQueue dispatcher) {
        super(store, scheduler, dispatcher);
    }
}

// Stand-in for the tasks library's Task as the document database client names it: hands on to play-services-tasks.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Wraps a play-services Task. */
public class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    /** continueWith: the continuation's result on the given executor. */
    public final PendingTask f(Executor executor, Continuation continuation) {
        return new PendingTask(task.continueWith(executor, continuation));
    }

    public final concurrent.Task continueWith(Executor executor, Continuation continuation) {
        return new concurrent.Task(task.continueWith(executor, continuation));
    }
}

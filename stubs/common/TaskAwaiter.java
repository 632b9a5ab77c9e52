// Stand-in for the document database plugin's task helpers: hands on to play-services-tasks.
package common;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class TaskAwaiter {
    /** Blocks until the task completes (not on the main thread); a failure comes as ExecutionException. */
    public static Object await(PendingTask pending) throws java.util.concurrent.ExecutionException, InterruptedException {
        return Tasks.await(pending.task);
    }

    public static concurrent.Task failed(Exception exception) {
        return new concurrent.Task(Tasks.forException(exception));
    }
}

// Stand-in for the tasks library's Task under the name TaskRunnable uses: hands on to play-services-tasks.
package concurrent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class Task extends tasks.PendingTask implements PendingTask {
    public Task(com.google.android.gms.tasks.Task task) {
        super(task);
    }

    /** The task the continuation returns, once this one completes. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        return new Task(task.continueWithTask(executor, continuation));
    }

    public Task addListener(Executor executor, OnCompleteListener listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    public Task addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}

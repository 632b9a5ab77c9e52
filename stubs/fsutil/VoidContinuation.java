// Stand-in for the document database client's void continuation: replacement written from its callers.
package fsutil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Drops a task's result, passing on its failure. */
public final class VoidContinuation implements Continuation {
    public static final VoidContinuation instance = new VoidContinuation();

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    }
}

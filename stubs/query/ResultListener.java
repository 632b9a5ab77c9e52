// Stand-in for the document database client's result forwarder: replacement written from its callers.
package query;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import concurrent.CompletionSource;

/** Completes the source with a task's result or failure; a second report of the same failure is ignored. */
public final class ResultListener implements OnCompleteListener, OnFailureListener {
    private final CompletionSource source;

    public ResultListener(CompletionSource source) {
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            source.trySetException(task.getException());
        }
    }

    @Override
    public void onFailure(Exception e) {
        source.trySetException(e);
    }
}

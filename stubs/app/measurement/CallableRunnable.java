// Stand-in for the vision library's model-resource run step (runs the callable unless the caller cancelled): replacement written from its callers.
package app.measurement;

import app.futures.Completer;
import app.notification.ServiceHolder;
import app.session.SessionWrapper;
import app.tasks.TaskCompletion;
import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {

    private final ServiceHolder token;
    private final SessionWrapper source;
    private final Callable callable;
    private final TaskCompletion completion;

    public CallableRunnable(Object resource, ServiceHolder token, SessionWrapper source, Callable callable, TaskCompletion completion) {
        this.token = token;
        this.source = source;
        this.callable = callable;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (cancelled()) {
            return;
        }
        try {
            Object result = callable.call();
            if (!cancelled()) {
                completion.task.complete(result);
            }
        } catch (Exception e) {
            completion.task.completeExceptionally(e);
        }
    }

    private boolean cancelled() {
        if (((Completer) token.value).isDone()) {
            ((Completer) ((ServiceHolder) source.target).value).set(null);
            return true;
        }
        return false;
    }
}

// Stand-in for the vision library's executor guard of a model task: replacement written from its callers.
package app.concurrent;

import app.futures.Completer;
import app.notification.ServiceHolder;
import app.session.SessionWrapper;
import app.tasks.TaskCompletion;
import java.util.concurrent.Executor;

public final class GuardedExecutor implements Executor {

    private final Executor executor;
    private final ServiceHolder token;
    private final SessionWrapper source;
    private final TaskCompletion completion;

    public GuardedExecutor(Executor executor, ServiceHolder token, SessionWrapper source, TaskCompletion completion) {
        this.executor = executor;
        this.token = token;
        this.source = source;
        this.completion = completion;
    }

    /** A rejected run cancels the task when the caller cancelled, else fails it. */
    @Override
    public void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (RuntimeException e) {
            if (((Completer) token.value).isDone()) {
                ((Completer) ((ServiceHolder) source.target).value).set(null);
            } else {
                completion.task.completeExceptionally(e);
            }
            throw e;
        }
    }
}

// Stand-in for the tasks library's TaskCompletionSource under the futures callback's name: hands on to play-services-tasks.
package app.tasks;

import app.futures.Completer;
import app.notification.ServiceHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion extends TaskCompletionSource<Object>
{
    /** The task handed out by the model resource; cancelling the token cancels it. */
    public final CancellableTask task = new CancellableTask();

    public TaskCompletion()
    {
    }

    public TaskCompletion(ServiceHolder token)
    {
        ((Completer) token.value).thenRun(task::setCanceled);
    }
}

// Stand-in for the tasks library's TaskCompletionSource as the app-core plugin names it: hands on to play-services-tasks.
package concurrent;

import tasks.PendingTask;
import tasks.Result;

public class CompletionSource extends Result {
    public final PendingTask task = new PendingTask(getTask());
}

// Stand-in for the tasks library's executors under the name TaskRunnable uses: replacement written from its callers.
package concurrent;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public static final Executor DIRECT = Runnable::run;
}

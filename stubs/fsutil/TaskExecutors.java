// Stand-in for the document database client's executors: replacement written from its callers.
package fsutil;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs each command on the calling thread. */
    public static final Executor direct = Runnable::run;
}

// Stand-in for the tasks library's direct executor, under the name the files use.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor DIRECT = Runnable::run;

    private ExecutorHolder() {
    }
}

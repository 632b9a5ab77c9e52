// Stand-in for a merged library's executor wrapper (a kind tag over a delegate executor): replacement written from its callers.
package app.executor;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {

    public final int kind;
    private final Executor delegate;

    public ExecutorWrapper(int kind, Executor delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}

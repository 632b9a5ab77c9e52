// Stand-in for the camera library's SequentialExecutor, under the second name the files use: the
// one serial executor, app.executor.SerialExecutor.
package executor;

import app.executor.SerialExecutor;

import java.util.concurrent.Executor;

public final class OrderedExecutor extends SerialExecutor
{
    public OrderedExecutor(Executor delegate)
    {
        super(delegate);
    }
}

// Stand-in for the camera library's camera executor: replacement written from its callers.
package app.executor;

import java.util.concurrent.Executor;

/** Runs camera work on one executor that the camera library hands around. */
public final class CameraExecutor implements Executor
{
    public final Executor delegate;

    public CameraExecutor(Executor delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command)
    {
        delegate.execute(command);
    }
}

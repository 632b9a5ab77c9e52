// Stand-in for the camera library's CameraX instance (its executor and what initialisation found): replacement written from its callers.
package core;

import java.util.concurrent.Executor;

public final class CameraRuntime
{
    public final Executor executor;
    public String[] cameraIds;
    public long initDurationMs;

    public CameraRuntime(Executor executor)
    {
        this.executor = executor;
    }
}

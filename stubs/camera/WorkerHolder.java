// Stand-in for the camera library's camera thread and executor holder: replacement written from its callers.
package camera;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public final class WorkerHolder
{
    public HandlerThread thread;
    public Executor executor;
}

// Stand-in for the camera library's Threads.checkMainThread: replacement written from its callers.
package app.camera2;

import android.os.Looper;

public final class ThreadUtils
{
    public static void checkMainThread()
    {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

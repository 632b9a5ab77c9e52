// Stand-in for the camera library's Threads.checkMainThread: replacement written from its callers.
package shared;

import android.os.Looper;

public final class ThreadChecker
{
    public static void check()
    {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

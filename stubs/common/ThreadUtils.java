// Stand-in for the camera library's Threads helper: replacement written from its callers.
package common;

import android.os.Looper;

public final class ThreadUtils
{
    public static boolean isMainThread()
    {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

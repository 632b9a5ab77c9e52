// Stand-in for the camera library's Threads.checkMainThread (a second name): replacement written from its callers.
package app.camera2;

public final class ThreadChecks
{
    public static void checkMainThread()
    {
        ThreadUtils.checkMainThread();
    }
}

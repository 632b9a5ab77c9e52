// Stand-in for the camera library's capture request that is issued once started: replacement written from its callers.
package app.capture;

public final class CaptureRequestTask
{
    public final Runnable request;
    public boolean started;

    public CaptureRequestTask(Runnable request)
    {
        this.request = request;
    }

    public void start()
    {
        if (started) {
            return;
        }
        started = true;
        request.run();
    }
}

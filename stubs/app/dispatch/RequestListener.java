// Stand-in for the camera library's request-monitor listener: replacement written from its callers.
package app.dispatch;

/** One monitored capture request, named in the monitor's log by its request. */
public final class RequestListener
{
    public final Object request;

    public RequestListener(Object request)
    {
        this.request = request;
    }

    @Override
    public String toString()
    {
        return "RequestListener{" + request + "}";
    }
}

// Stand-in for the camera video library's handle of a scheduled setup retry: replacement written from its callers.
package app.retry;

public final class RetryHandle
{
    public final Object attempt;

    public RetryHandle(Object attempt)
    {
        this.attempt = attempt;
    }
}

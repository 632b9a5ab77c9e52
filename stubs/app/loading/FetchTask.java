// Stand-in for the fetch whose result a background runnable hands to its future: replacement written from its callers.
package app.loading;

import java.util.concurrent.Callable;

public final class FetchTask
{
    public final Callable<Object> fetch;

    public FetchTask(Callable<Object> fetch)
    {
        this.fetch = fetch;
    }
}

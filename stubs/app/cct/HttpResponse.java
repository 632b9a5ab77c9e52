// Stand-in for the event transport's CCT HTTP response (status, redirect, back-off): replacement written from its callers.
package app.cct;

import java.net.URL;

public final class HttpResponse
{
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis)
    {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}

// Stand-in for the event transport's CCT HTTP request (URL, batch body, API key): replacement written from its callers.
package app.cct;

import java.net.URL;

public final class HttpRequest
{
    public final URL url;
    public final Object requestBody;
    public final String apiKey;

    public HttpRequest(URL url, Object requestBody, String apiKey)
    {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}

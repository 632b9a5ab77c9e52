/*
 * Request source bound to one base URL, one RequestSender and optional headers. It builds
 * MatchApiRequest objects and rejects the receiver-related members of ApiRequest.
 */
package app.liveness;

import android.content.IntentFilter;

import app.facesdk.bridge.RequestJson;
import app.net.RequestSender;

public final class ApiRequestFactory extends ApiRequest {
    public final RequestSender httpClient;
    public final String baseUrl;
    /**
     * Read each time a request is built, so a change affects only requests created afterwards.
     */
    public RequestJson requestHeaders;

    public ApiRequestFactory(String url) {
        baseUrl = url;
        httpClient = new RequestSender();
    }

    @Override
    public final CommandProcessor createRequest() {
        // Kind 2 applies the kind-2 reply checks of MatchApiRequest.
        return new MatchApiRequest(this.baseUrl, requestHeaders, this.httpClient, 2);
    }

    @Override
    public final MatchApiRequest createMatchRequest() {
        // Kind 3 takes the default branches, which skip the shape check and report an error only
        // when status_code is present.
        return new MatchApiRequest(this.baseUrl, requestHeaders, this.httpClient, 3);
    }

    // not provided by this request type
    @Override
    public final IntentFilter createIntentFilter() {
        throw new AbstractMethodError();
    }

    // not provided by this request type
    @Override
    public final int getType() {
        throw new AbstractMethodError();
    }

    // not provided by this request type
    @Override
    public final void refresh() {
        throw new AbstractMethodError();
    }
}

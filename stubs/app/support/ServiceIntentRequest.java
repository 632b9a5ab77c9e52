// Stand-in for the push messaging library's service intent request: replacement written from its callers.
package app.support;

import android.content.Intent;

import tasks.Result;

public final class ServiceIntentRequest {
    public final Intent intent;
    public final Result completion = new Result();

    public ServiceIntentRequest(Intent intent) {
        this.intent = intent;
    }
}

// Stand-in for the document database client's channel: replacement written from its callers.
package config;

import app.async.ResultHolder;

import client.ClientHolder;

/** The call provider and the queue calls report on. */
public final class ServiceProvider {
    public final ClientHolder holder;
    public final ResultHolder authResult;

    public ServiceProvider(ClientHolder holder, ResultHolder authResult) {
        this.holder = holder;
        this.authResult = authResult;
    }
}

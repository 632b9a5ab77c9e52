// Stand-in for the document database client's datastore: replacement written from its callers.
package config;

import app.async.ResultHolder;

/** Serializer, channel and worker queue. */
public final class SettingsHolder {
    public final ClientConfig config;
    public final ServiceProvider provider;
    public final ResultHolder config2;

    public SettingsHolder(ClientConfig config, ServiceProvider provider, ResultHolder config2) {
        this.config = config;
        this.provider = provider;
        this.config2 = config2;
    }
}

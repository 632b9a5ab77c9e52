// Stand-in for the document database client's remote serializer: replacement written from its callers.
package config;

import app.watch.ConfigMessage;
import app.watch.StructuredQuery;

import query.ClientId;

public final class ClientConfig {
    private final String databaseId;

    public ClientConfig(String databaseId) {
        this.databaseId = databaseId;
    }

    /** The wire form of a target: the database's documents root and the query. */
    public ConfigMessage buildConfig(ClientId target) {
        return ConfigMessage.of("databases/" + databaseId + "/documents", StructuredQuery.of(target.path));
    }
}

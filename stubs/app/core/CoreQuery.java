// Stand-in for the document database client's core query: replacement written from its callers.
package app.core;

import model.DocKey;

import query.ClientId;

/** All documents directly in one collection (source, its path); its target is built once. */
public final class CoreQuery {
    public final String source;
    public ClientId cachedClientId;

    public CoreQuery(String source) {
        this.source = source;
    }

    public ClientId buildClientId(String collectionPath) {
        return new ClientId(collectionPath);
    }

    public boolean matches(DocKey key) {
        int slash = key.path.lastIndexOf('/');
        return slash > 0 && key.path.substring(0, slash).equals(source);
    }
}

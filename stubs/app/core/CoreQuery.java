// Stand-in for the document database client's core query: replacement written from its callers.
package app.core;

import model.DocKey;

/** All documents directly in one collection. */
public final class CoreQuery {
    public final String collectionPath;

    public CoreQuery(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    public boolean matches(DocKey key) {
        int slash = key.path.lastIndexOf('/');
        return slash > 0 && key.path.substring(0, slash).equals(collectionPath);
    }
}

// Stand-in for the document database client's query view snapshot: replacement written from its callers.
package app.core;

import app.model.MutableDocument;

import java.util.List;

public final class ViewSnapshot {
    public final List<MutableDocument> documents;
    public final boolean fromCache;

    public ViewSnapshot(List<MutableDocument> documents, boolean fromCache) {
        this.documents = documents;
        this.fromCache = fromCache;
    }
}

// Stand-in for the document database client's stored document: replacement written from its callers.
package app.model;

import model.DocKey;

import java.util.Map;

/** A document as read from the store: its fields, or none when no document is stored at the key. */
public final class MutableDocument {
    public final DocKey key;
    public final Map<String, Object> data;

    public MutableDocument(DocKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public boolean isFoundDocument() {
        return data != null;
    }

    public boolean isNoDocument() {
        return data == null;
    }

    /** Writes are committed to the store before their task completes, so none is ever pending. */
    public boolean hasLocalMutations() {
        // Fixed false here; Firestore reports real pending writes.
        return false;
    }
}

// Stand-in for the document database client's document snapshot: replacement written from its callers.
package com.google.firebase.firestore;

import app.model.MutableDocument;

import model.DocKey;

/** A document as read, or a missing document when document is null. */
public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocKey key;
    public final MutableDocument document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, DocKey key, MutableDocument document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}

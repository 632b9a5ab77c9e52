// Stand-in for the document database client's transaction: replacement written from its callers.
package com.google.firebase.firestore;

import app.model.MutableDocument;

public class Transaction {
    public final FirebaseFirestore firestore;

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Reads a document as stored now. */
    public DocumentSnapshot a(DocumentReference reference) {
        firestore.l(reference);
        MutableDocument document = firestore.k.lookup(reference.a);
        return new DocumentSnapshot(firestore, reference.a, document.isFoundDocument() ? document : null, false, false);
    }
}

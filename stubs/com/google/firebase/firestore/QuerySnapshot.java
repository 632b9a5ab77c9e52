// Stand-in for the document database client's query snapshot: replacement written from its callers.
package com.google.firebase.firestore;

import app.core.ViewSnapshot;

public class QuerySnapshot {
    public final Query query;
    public final ViewSnapshot view;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query query, ViewSnapshot view, FirebaseFirestore firestore) {
        this.query = query;
        this.view = view;
        this.firestore = firestore;
    }
}

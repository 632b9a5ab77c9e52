// Stand-in for the document database client's query: replacement written from its callers.
package com.google.firebase.firestore;

import app.core.CoreQuery;
import app.core.ViewSnapshot;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public class Query {
    public final CoreQuery query;
    public final FirebaseFirestore firestore;

    public Query(CoreQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** Runs the query over the stored documents. */
    public PendingTask get(Source source) {
        firestore.ensureClientConfigured();
        ViewSnapshot view = new ViewSnapshot(firestore.client.query(query), source == Source.CACHE);
        return new PendingTask(Tasks.forResult(new QuerySnapshot(this, view, firestore)));
    }
}

// Stand-in for the document database client's AggregateQuery: replacement written from its callers.
package com.google.firebase.firestore;

import app.model.MutableDocument;

import com.google.android.gms.tasks.Tasks;

import startup.AsyncInitializer;

import tasks.PendingTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Count, sum and average over the documents a query finds. */
public final class e_2 {
    public final Query query;
    public final List<d_2> fields;

    public e_2(Query query, List<d_2> fields) {
        this.query = query;
        this.fields = fields;
    }

    /** Computes every aggregate over the stored documents. */
    public PendingTask a(g_2 source) {
        query.firestore.e();
        List<MutableDocument> documents = query.firestore.k.query(query.query);
        Map<String, Object> values = new HashMap<>();
        for (d_2 field : fields) {
            values.put(field.c, AsyncInitializer.aggregate(documents, field.operator, field.a()));
        }
        return new PendingTask(Tasks.forResult(new f_2(this, values)));
    }
}

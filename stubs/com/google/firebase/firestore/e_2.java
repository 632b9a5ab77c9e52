// Stand-in for the document database client's AggregateQuery: replacement written from its callers.
package com.google.firebase.firestore;

import app.model.MutableDocument;

import com.google.android.gms.tasks.Tasks;

import model.FieldValues;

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

    /** Computes every aggregate over the stored documents; a sum of integers stays an integer. */
    public PendingTask a(g_2 source) {
        query.firestore.e();
        List<MutableDocument> documents = query.firestore.k.query(query.query);
        Map<String, Object> values = new HashMap<>();
        for (d_2 field : fields) {
            if (field instanceof b_2) {
                values.put(field.c, (long) documents.size());
                continue;
            }
            long longSum = 0;
            double sum = 0;
            int count = 0;
            boolean integers = true;
            for (MutableDocument document : documents) {
                Object value = new FieldValues(document.data).get(field.a());
                if (value instanceof Number) {
                    integers &= value instanceof Long || value instanceof Integer;
                    longSum += ((Number) value).longValue();
                    sum += ((Number) value).doubleValue();
                    count++;
                }
            }
            if (field instanceof c_2) {
                values.put(field.c, integers ? (Object) longSum : (Object) sum);
            } else {
                values.put(field.c, count == 0 ? null : sum / count);
            }
        }
        return new PendingTask(Tasks.forResult(new f_2(this, values)));
    }
}

// Stand-in for the document database client's AggregateQuery: replacement written from its callers.
package com.google.firebase.firestore;

import app.dispatch.TaskRunnable;

import concurrent.CompletionSource;

import fsutil.TaskExecutors;

import tasks.PendingTask;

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

    /** Sends the aggregation request to the store and wraps its answer. */
    public PendingTask a(g_2 source) {
        query.firestore.e();
        a0_2 aggregates = new a0_2();
        aggregates.addAll(fields);
        CompletionSource result = new CompletionSource();
        new TaskRunnable(query.firestore.k, query.query, aggregates, result, 15).run();
        return new PendingTask(result.task.task.continueWith(TaskExecutors.direct, t -> new f_2(this, (Map<String, Object>) t.getResult())));
    }
}

// Stand-in for the document database client's AggregateQuery: replacement written from its callers.
package com.google.firebase.firestore;

import app.dispatch.TaskRunnable;

import concurrent.CompletionSource;

import fsutil.TaskExecutors;

import tasks.PendingTask;

import java.util.List;
import java.util.Map;

/** Count, sum and average over the documents a query finds. */
public final class AggregateQuery {
    public final Query query;
    public final List<AggregateField> fields;

    public AggregateQuery(Query query, List<AggregateField> fields) {
        this.query = query;
        this.fields = fields;
    }

    /** Sends the aggregation request to the store and wraps its answer. */
    public PendingTask get(AggregateSource source) {
        query.firestore.ensureClientConfigured();
        AggregateFieldList aggregates = new AggregateFieldList();
        aggregates.addAll(fields);
        CompletionSource result = new CompletionSource();
        new TaskRunnable(query.firestore.client, query.query, aggregates, result, 15).run();
        return new PendingTask(result.task.task.continueWith(TaskExecutors.direct, t -> new AggregateQuerySnapshot(this, (Map<String, Object>) t.getResult())));
    }
}

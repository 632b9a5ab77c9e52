// Stand-in for the document database client's AggregateQuerySnapshot: replacement written from its callers.
package com.google.firebase.firestore;

import java.util.Map;

/** The results of an aggregate query, by alias. */
public final class AggregateQuerySnapshot {
    public final AggregateQuery query;
    private final Map<String, Object> data;

    public AggregateQuerySnapshot(AggregateQuery query, Map<String, Object> data) {
        this.query = query;
        this.data = data;
    }

    /** The count. */
    public long getCount() {
        return (Long) data.get("count");
    }

    /** A sum: a Long when every summed value was an integer, else a Double. */
    public Object get(SumAggregateField field) {
        return data.get(field.alias);
    }

    /** An average, null when no document had a number in the field. */
    public Object get(AverageAggregateField field) {
        return data.get(field.alias);
    }
}

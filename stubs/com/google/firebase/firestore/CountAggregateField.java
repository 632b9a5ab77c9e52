// Stand-in for the document database client's count aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class CountAggregateField extends AggregateField {
    public CountAggregateField() {
        super(null, "count");
    }
}

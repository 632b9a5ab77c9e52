// Stand-in for the document database client's average aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class AverageAggregateField extends AggregateField {
    public AverageAggregateField(FieldPath field, String operator) {
        super(field, operator);
    }
}

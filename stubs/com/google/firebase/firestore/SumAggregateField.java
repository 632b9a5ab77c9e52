// Stand-in for the document database client's sum aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class SumAggregateField extends AggregateField {
    public SumAggregateField(FieldPath field, String operator) {
        super(field, operator);
    }
}

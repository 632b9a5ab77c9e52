// Stand-in for the document database client's AggregateField: replacement written from its callers.
package com.google.firebase.firestore;

/** One aggregate over a query's documents; its alias is the key of its result. */
public abstract class AggregateField {
    public final FieldPath field;
    public final String operator;
    public final String alias;

    AggregateField(FieldPath field, String operator) {
        this.field = field;
        this.operator = operator;
        this.alias = field == null ? operator : operator + "_" + field.path;
    }

    /** The aggregated field's path, empty for a count. */
    public String getFieldPath() {
        return field == null ? "" : field.path;
    }
}

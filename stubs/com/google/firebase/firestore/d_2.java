// Stand-in for the document database client's AggregateField: replacement written from its callers.
package com.google.firebase.firestore;

/** One aggregate over a query's documents; c is its alias, the key of its result. */
public abstract class d_2 {
    public final t_2 field;
    public final String operator;
    public final String c;

    d_2(t_2 field, String operator) {
        this.field = field;
        this.operator = operator;
        this.c = field == null ? operator : operator + "_" + field.path;
    }

    /** The aggregated field's path, empty for a count. */
    public String a() {
        return field == null ? "" : field.path;
    }
}

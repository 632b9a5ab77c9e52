// Stand-in for the document database client's AggregateQuerySnapshot: replacement written from its callers.
package com.google.firebase.firestore;

import java.util.Map;

/** The results of an aggregate query, by alias. */
public final class f_2 {
    public final e_2 query;
    private final Map<String, Object> data;

    public f_2(e_2 query, Map<String, Object> data) {
        this.query = query;
        this.data = data;
    }

    /** The count. */
    public long a() {
        return (Long) data.get("count");
    }

    /** A sum: a Long when every summed value was an integer, else a Double. */
    public Object b(c_2 field) {
        return data.get(field.c);
    }

    /** An average, null when no document had a number in the field. */
    public Object c(a_2 field) {
        return data.get(field.c);
    }
}

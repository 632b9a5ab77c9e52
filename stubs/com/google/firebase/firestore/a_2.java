// Stand-in for the document database client's average aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class a_2 extends d_2 {
    public a_2(t_2 field, String operator) {
        super(field, operator);
    }
}

// Stand-in for the document database client's sum aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class c_2 extends d_2 {
    public c_2(t_2 field, String operator) {
        super(field, operator);
    }
}

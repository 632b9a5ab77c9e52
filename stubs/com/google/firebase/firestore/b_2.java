// Stand-in for the document database client's count aggregate: replacement written from its callers.
package com.google.firebase.firestore;

public final class b_2 extends d_2 {
    public b_2() {
        super(null, "count");
    }
}

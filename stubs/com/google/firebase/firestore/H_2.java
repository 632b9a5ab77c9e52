// Stand-in for the document database client's exception: replacement written from its callers.
package com.google.firebase.firestore;

public class H_2 extends Exception {
    public final G_2 code;

    public H_2(String message, G_2 code) {
        super(message);
        this.code = code;
    }
}

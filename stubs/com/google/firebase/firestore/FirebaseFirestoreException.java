// Stand-in for the document database client's exception: replacement written from its callers.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public final FirebaseFirestoreExceptionCode code;

    public FirebaseFirestoreException(String message, FirebaseFirestoreExceptionCode code) {
        super(message);
        this.code = code;
    }
}

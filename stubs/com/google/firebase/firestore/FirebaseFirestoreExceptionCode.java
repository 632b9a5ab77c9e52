// Stand-in for the document database client's exception codes: replacement written from its callers.
package com.google.firebase.firestore;

public enum FirebaseFirestoreExceptionCode {
    /**
     * This stub has four codes; the library also has OK, CANCELLED, UNKNOWN and more.
     */
    NOT_FOUND, ALREADY_EXISTS, FAILED_PRECONDITION, UNAVAILABLE
}

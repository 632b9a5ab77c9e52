// Stand-in for the document database client's ServerTimestampBehavior: replacement written from its callers.
package com.google.firebase.firestore;

public enum ServerTimestampBehavior {
    NONE, ESTIMATE, PREVIOUS
}

// Stand-in for the document database client's AggregateSource: replacement written from its callers.
package com.google.firebase.firestore;

public enum AggregateSource {
    SERVER
}

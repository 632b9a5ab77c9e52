// Stand-in for the document database client's Source: replacement written from its callers.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}

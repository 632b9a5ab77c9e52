// Stand-in for the document database client's FieldPath: replacement written from its callers.
package com.google.firebase.firestore;

public final class FieldPath {
    public final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    /** From a dotted path. */
    public static FieldPath fromDotSeparatedPath(String path) {
        // Unlike the library, which rejects empty or malformed paths, this stub accepts any
        // string.
        return new FieldPath(path);
    }
}

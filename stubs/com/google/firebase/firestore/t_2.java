// Stand-in for the document database client's FieldPath: replacement written from its callers.
package com.google.firebase.firestore;

public final class t_2 {
    public final String path;

    private t_2(String path) {
        this.path = path;
    }

    /** From a dotted path. */
    public static t_2 a(String path) {
        return new t_2(path);
    }
}

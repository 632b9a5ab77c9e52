// Stand-in for the document database Flutter plugin's set options message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import java.util.List;

public final class PigeonDocumentOption {
    /** Merge all fields; else the fields to merge, each a list of path segments (null: overwrite). */
    public Boolean merge;
    public List mergeFields;
}

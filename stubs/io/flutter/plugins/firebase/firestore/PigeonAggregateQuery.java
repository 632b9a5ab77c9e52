// Stand-in for the document database Flutter plugin's aggregate request message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class PigeonAggregateQuery {
    /** Aggregate type and field path. */
    public AggregateType type;
    public String field;
}

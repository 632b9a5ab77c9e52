// Stand-in for the document database Flutter plugin's aggregate result message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class AggregateQueryResponse {
    public AggregateType type;
    /** Field path and value. */
    public String field;
    public Double value;

    public void setType(AggregateType type) {
        this.type = type;
    }
}

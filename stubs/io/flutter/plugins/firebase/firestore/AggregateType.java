// Stand-in for the document database Flutter plugin's aggregate type: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public enum AggregateType {
    COUNT, SUM, AVERAGE
}

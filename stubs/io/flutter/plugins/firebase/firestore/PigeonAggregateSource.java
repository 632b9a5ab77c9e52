// Stand-in for the document database Flutter plugin's aggregate source: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public enum PigeonAggregateSource {
    SERVER
}

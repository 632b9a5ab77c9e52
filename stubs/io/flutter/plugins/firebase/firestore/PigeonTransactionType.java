// Stand-in for the document database Flutter plugin's write command type: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

/**
 * The plugin's enum also has GET, which this stub lacks.
 */
public enum PigeonTransactionType {
    SET, UPDATE, DELETE_TYPE
}

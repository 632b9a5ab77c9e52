// Stand-in for the document database Flutter plugin's write command type: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public enum E_2 {
    SET, UPDATE, DELETE_TYPE
}

// Stand-in for the document database Flutter plugin's aggregate type: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public enum m_2 {
    COUNT, SUM, AVERAGE
}

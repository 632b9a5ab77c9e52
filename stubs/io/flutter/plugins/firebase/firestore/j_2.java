// Stand-in for the document database Flutter plugin's aggregate request message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class j_2 {
    /** Aggregate type and field path. */
    public m_2 a;
    public String b;
}

// Stand-in for the document database Flutter plugin's aggregate result message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class k_2 {
    public m_2 type;
    /** Field path and value. */
    public String b;
    public Double c;

    public void a(m_2 type) {
        this.type = type;
    }
}

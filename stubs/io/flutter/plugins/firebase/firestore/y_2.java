// Stand-in for the document database Flutter plugin's get options message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class y_2 {
    /** Source and server timestamp behavior, as in o_2. */
    public String a;
    public String b;
}

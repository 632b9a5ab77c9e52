// Stand-in for the document database Flutter plugin's get options message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class PigeonGetOptions {
    /** Source and server timestamp behavior, as in DocumentReferenceRequest. */
    public String source;
    public String serverTimestampBehavior;
}

// Stand-in for the document database Flutter plugin's app message: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

public final class FirestorePigeonFirebaseApp {
    /** App name. */
    public String appName;
}

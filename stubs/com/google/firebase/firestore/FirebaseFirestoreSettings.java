// Stand-in for the document database client's settings: replacement written from its callers (passed on, never read).
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
}

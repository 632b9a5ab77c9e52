// Stand-in for the document database Flutter plugin's plugin class: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class FlutterFirebaseFirestorePlugin {
    /** One database per app name. */
    public static final HashMap firestoreInstanceCache = new HashMap();

    /** Open transactions by id. */
    public final HashMap transactions = new HashMap();

    /** The app's database, made on first use. */
    public static FirebaseFirestore getFirestoreFromPigeon(FirestorePigeonFirebaseApp app) {
        synchronized (firestoreInstanceCache) {
            FirebaseFirestore firestore = (FirebaseFirestore) firestoreInstanceCache.get(app.appName);
            if (firestore == null) {
                // This always opens the default database with no settings applied, unlike the
                // plugin.
                firestore = new FirebaseFirestore(app.appName, "(default)");
                firestoreInstanceCache.put(app.appName, firestore);
            }
            return firestore;
        }
    }
}

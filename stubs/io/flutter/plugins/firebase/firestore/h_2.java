// Stand-in for the document database Flutter plugin's plugin class: replacement written from its callers.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class h_2 {
    /** One database per app name. */
    public static final HashMap h = new HashMap();

    /** Open transactions by id. */
    public final HashMap d = new HashMap();

    /** The app's database, made on first use. */
    public static FirebaseFirestore b(r_2 app) {
        synchronized (h) {
            FirebaseFirestore firestore = (FirebaseFirestore) h.get(app.a);
            if (firestore == null) {
                firestore = new FirebaseFirestore(app.a, "(default)");
                h.put(app.a, firestore);
            }
            return firestore;
        }
    }
}

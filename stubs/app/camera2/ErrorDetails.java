// Stand-in for the document database Flutter plugin's exception converter: replacement written from its callers.
package app.camera2;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;

public final class ErrorDetails {
    /** {code, message}: the database's code in lower case with dashes ("not-found"), else "unknown". */
    public static HashMap fromException(Exception exception) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("code", exception instanceof FirebaseFirestoreException ? ((FirebaseFirestoreException) exception).code.name().toLowerCase().replace('_', '-') : "unknown");
        details.put("message", exception.getMessage());
        return details;
    }
}

// Stand-in for the document database client's write precondition: replacement written from its callers.
package mutations;

import com.google.firebase.firestore.FirebaseFirestoreExceptionCode;
import com.google.firebase.firestore.FirebaseFirestoreException;

import model.DocKey;

import java.util.Map;

/** What must hold for a write to apply: nothing, or that the document does (not) exist. */
public final class WritePrecondition {
    public static final WritePrecondition none = new WritePrecondition(null);

    private final Boolean exists;

    private WritePrecondition(Boolean exists) {
        this.exists = exists;
    }

    public static WritePrecondition exists(boolean exists) {
        return new WritePrecondition(exists);
    }

    void check(DocKey key, Map<String, Object> current) throws FirebaseFirestoreException {
        if (exists == null || exists == (current != null)) {
            return;
        }
        if (exists) {
            throw new FirebaseFirestoreException("No document to update: " + key.path, FirebaseFirestoreExceptionCode.NOT_FOUND);
        }
        throw new FirebaseFirestoreException("Document already exists: " + key.path, FirebaseFirestoreExceptionCode.ALREADY_EXISTS);
    }
}

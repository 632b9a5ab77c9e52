// Stand-in for the document database client's write precondition: replacement written from its callers.
package mutations;

import com.google.firebase.firestore.G_2;
import com.google.firebase.firestore.H_2;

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

    void check(DocKey key, Map<String, Object> current) throws H_2 {
        if (exists == null || exists == (current != null)) {
            return;
        }
        if (exists) {
            throw new H_2("No document to update: " + key.path, G_2.NOT_FOUND);
        }
        throw new H_2("Document already exists: " + key.path, G_2.ALREADY_EXISTS);
    }
}

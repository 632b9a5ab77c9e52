// Stand-in for the document database client's WriteBatch: replacement written from its callers.
package support;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.Map;

/** Writes gathered to be committed together. */
public final class BatchWriter {
    public List mutations;
    public boolean committed;
    public FirebaseFirestore firestore;

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public void set(DocumentReference document, Map data, SetOptions options) {
        firestore.validateReference(document);
        verifyNotCommitted();
        mutations.add(options.toMutation(document.key, data));
    }
}

// Stand-in for the document database client's mutation base: replacement written from its callers.
package mutations;

import com.google.firebase.firestore.FirebaseFirestoreException;

import model.DocKey;

import java.util.Map;

/** One write to one document, applied to a store of path to fields. */
public abstract class Mutation {
    public final DocKey key;
    final WritePrecondition precondition;

    Mutation(DocKey key, WritePrecondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    public final void apply(Map<String, Map<String, Object>> documents) throws FirebaseFirestoreException {
        precondition.check(key, documents.get(key.path));
        applyChecked(documents);
    }

    abstract void applyChecked(Map<String, Map<String, Object>> documents);
}

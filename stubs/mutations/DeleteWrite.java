// Stand-in for the document database client's delete mutation: replacement written from its callers.
package mutations;

import model.DocKey;

import java.util.Map;

public final class DeleteWrite extends Mutation {
    public DeleteWrite(DocKey key, WritePrecondition precondition) {
        super(key, precondition);
    }

    @Override
    void applyChecked(Map<String, Map<String, Object>> documents) {
        documents.remove(key.path);
    }
}

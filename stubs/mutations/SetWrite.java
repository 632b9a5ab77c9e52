// Stand-in for the document database client's set mutation: replacement written from its callers.
package mutations;

import model.DocKey;
import model.FieldValues;

import java.util.Map;

/** Replaces the whole document with the given fields. */
public final class SetWrite extends Mutation {
    private final FieldValues data;

    public SetWrite(DocKey key, FieldValues data, WritePrecondition precondition) {
        super(key, precondition);
        this.data = data;
    }

    @Override
    void applyChecked(Map<String, Map<String, Object>> documents) {
        documents.put(key.path, (Map<String, Object>) FieldValues.copy(data.fields));
    }
}

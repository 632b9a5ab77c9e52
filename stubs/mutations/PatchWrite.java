// Stand-in for the document database client's patch mutation: replacement written from its callers.
package mutations;

import model.DocKey;
import model.FieldValues;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes only the masked fields of a document, creating it when the precondition allows. */
public final class PatchWrite extends Mutation {
    private final FieldValues data;
    private final UpdateMask mask;

    /**
     * Transforms are ignored here; the client's PatchMutation applies them.
     */
    public PatchWrite(DocKey key, FieldValues data, UpdateMask mask, WritePrecondition precondition, List transforms) {
        super(key, precondition);
        this.data = data;
        this.mask = mask;
    }

    @Override
    void applyChecked(Map<String, Map<String, Object>> documents) {
        Map<String, Object> current = documents.get(key.path);
        FieldValues target = new FieldValues(current == null ? new LinkedHashMap<>() : (Map<String, Object>) FieldValues.copy(current));
        for (String path : mask.paths) {
            if (data.has(path)) {
                target.set(path, data.get(path));
            } else {
                target.delete(path);
            }
        }
        documents.put(key.path, target.fields);
    }
}

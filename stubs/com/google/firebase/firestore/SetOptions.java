// Stand-in for the document database client's SetOptions: replacement written from its callers.
package com.google.firebase.firestore;

import model.DocKey;
import model.FieldValues;
import mutations.Mutation;
import mutations.PatchWrite;
import mutations.SetWrite;
import mutations.UpdateMask;
import mutations.WritePrecondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** How a set writes: overwrite the document, merge all given fields, or merge only some fields. */
public final class SetOptions {
    /** Overwrite. */
    public static final SetOptions OVERWRITE = new SetOptions(false, null);
    /** Merge every field of the data. */
    public static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true, null);

    private final boolean merge;
    private final List<FieldPath> fields;

    private SetOptions(boolean merge, List<FieldPath> fields) {
        this.merge = merge;
        this.fields = fields;
    }

    /** Merge only these fields. */
    public static SetOptions mergeFieldPaths(List fields) {
        return new SetOptions(true, fields);
    }

    public Mutation toMutation(DocKey key, Map data) {
        FieldValues values = new FieldValues((Map<String, Object>) FieldValues.copy(data));
        if (!merge) {
            return new SetWrite(key, values, WritePrecondition.none);
        }
        List<String> paths = new ArrayList<>();
        if (fields == null) {
            paths = values.leafPaths();
        } else {
            // Unlike the library, a listed field missing from the data raises no error here.
            for (FieldPath field : fields) {
                paths.add(field.path);
            }
        }
        return new PatchWrite(key, values, new UpdateMask(paths), WritePrecondition.none, Collections.emptyList());
    }
}

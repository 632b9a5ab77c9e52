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
public final class h0_2 {
    /** Overwrite. */
    public static final h0_2 c = new h0_2(false, null);
    /** Merge every field of the data. */
    public static final h0_2 d = new h0_2(true, null);

    private final boolean merge;
    private final List<t_2> fields;

    private h0_2(boolean merge, List<t_2> fields) {
        this.merge = merge;
        this.fields = fields;
    }

    /** Merge only these fields. */
    public static h0_2 a(List fields) {
        return new h0_2(true, fields);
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
            for (t_2 field : fields) {
                paths.add(field.path);
            }
        }
        return new PatchWrite(key, values, new UpdateMask(paths), WritePrecondition.none, Collections.emptyList());
    }
}

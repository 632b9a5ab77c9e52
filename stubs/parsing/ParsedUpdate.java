// Stand-in for the document database client's parsed update data: replacement written from its callers.
package parsing;

import model.FieldValues;
import mutations.UpdateMask;

import java.util.List;

public final class ParsedUpdate {
    public final FieldValues data;
    public final UpdateMask fieldMask;
    public final List fieldTransforms;

    public ParsedUpdate(FieldValues data, UpdateMask fieldMask, List fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}

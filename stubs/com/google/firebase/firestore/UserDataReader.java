// Stand-in for the document database client's user data reader: replacement written from its callers.
package com.google.firebase.firestore;

import model.FieldValues;
import mutations.UpdateMask;
import parsing.ParsedUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserDataReader {
    /** Update data: each key is a dotted field path, written with its value. */
    public ParsedUpdate parseUpdateData(Map data) {
        FieldValues values = new FieldValues(new LinkedHashMap<>());
        for (Object key : data.keySet()) {
            values.set((String) key, data.get(key));
        }
        return new ParsedUpdate(values, new UpdateMask(new ArrayList<String>(data.keySet())), Collections.emptyList());
    }
}

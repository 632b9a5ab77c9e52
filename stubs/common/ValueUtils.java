// Stand-in for the document database Flutter plugin's message converters: replacement written from its callers.
package common;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.ServerTimestampBehavior;
import com.google.firebase.firestore.FieldPath;

import app.model.MutableDocument;

import model.FieldValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueUtils {
    /** Field paths given as lists of segments (or dotted strings). */
    public static ArrayList toFieldPaths(List fields) {
        ArrayList<FieldPath> out = new ArrayList<>();
        for (Object field : fields) {
            out.add(FieldPath.fromDotSeparatedPath(field instanceof List ? String.join(".", (List<String>) field) : (String) field));
        }
        return out;
    }

    public static Source toSource(String source) {
        if ("server".equals(source)) {
            return Source.SERVER;
        }
        return "cache".equals(source) ? Source.CACHE : Source.DEFAULT;
    }

    public static ServerTimestampBehavior toServerTimestampBehavior(String behavior) {
        if ("estimate".equals(behavior)) {
            return ServerTimestampBehavior.ESTIMATE;
        }
        return "previous".equals(behavior) ? ServerTimestampBehavior.PREVIOUS : ServerTimestampBehavior.NONE;
    }

    /** {path, data (null for a missing document), metadata {hasPendingWrites, isFromCache}}. */
    public static Map toSnapshotMap(DocumentSnapshot snapshot, ServerTimestampBehavior behavior) {
        // Behavior is ignored here; the plugin reads data with it for server timestamps.
        Map<String, Object> out = new HashMap<>();
        out.put("path", snapshot.key.path);
        out.put("data", snapshot.document == null ? null : FieldValues.copy(snapshot.document.data));
        out.put("metadata", metadata(snapshot.hasPendingWrites, snapshot.fromCache));
        return out;
    }

    /** {documents: [snapshot maps], metadata}. */
    public static Map toQuerySnapshotMap(QuerySnapshot snapshot, ServerTimestampBehavior behavior) {
        List<Object> documents = new ArrayList<>();
        for (MutableDocument document : snapshot.view.documents) {
            documents.add(toSnapshotMap(new DocumentSnapshot(snapshot.firestore, document.key, document, snapshot.view.fromCache, false), behavior));
        }
        Map<String, Object> out = new HashMap<>();
        out.put("documents", documents);
        // hasPendingWrites is always false here, unlike the query snapshot's own metadata.
        out.put("metadata", metadata(false, snapshot.view.fromCache));
        return out;
    }

    private static Map<String, Object> metadata(boolean hasPendingWrites, boolean fromCache) {
        Map<String, Object> out = new HashMap<>();
        out.put("hasPendingWrites", hasPendingWrites);
        out.put("isFromCache", fromCache);
        return out;
    }
}

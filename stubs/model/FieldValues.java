// Stand-in for the document database client's object value: replacement written from its callers.
package model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A document's fields as nested maps, addressed by dotted field paths. */
public final class FieldValues {
    public final Map<String, Object> fields;

    public FieldValues(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** A deep copy of a field value: maps and lists are copied, other values are shared. */
    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(copy(o));
            }
            return out;
        }
        return value;
    }

    public boolean has(String path) {
        Map<String, Object> map = parent(fields, path, false);
        return map != null && map.containsKey(last(path));
    }

    public Object get(String path) {
        Map<String, Object> map = parent(fields, path, false);
        return map == null ? null : map.get(last(path));
    }

    public void set(String path, Object value) {
        parent(fields, path, true).put(last(path), copy(value));
    }

    public void delete(String path) {
        Map<String, Object> map = parent(fields, path, false);
        if (map != null) {
            map.remove(last(path));
        }
    }

    /** The paths of all leaves (values that are not maps, and empty maps). */
    public List<String> leafPaths() {
        List<String> out = new ArrayList<>();
        collect(fields, "", out);
        return out;
    }

    private static void collect(Map<String, Object> map, String prefix, List<String> out) {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String path = prefix + e.getKey();
            Object v = e.getValue();
            if (v instanceof Map && !((Map<?, ?>) v).isEmpty()) {
                collect((Map<String, Object>) v, path + ".", out);
            } else {
                out.add(path);
            }
        }
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    private static Map<String, Object> parent(Map<String, Object> map, String path, boolean create) {
        // Splitting on dots means a field whose name contains a dot cannot be reached, unlike the
        // client's ObjectValue, which takes FieldPath segments.
        String[] segments = path.split("\\.");
        for (int i = 0; i < segments.length - 1; i++) {
            Object next = map.get(segments[i]);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new LinkedHashMap<String, Object>();
                map.put(segments[i], next);
            }
            map = (Map<String, Object>) next;
        }
        return map;
    }
}

// Stand-in for the document database client's local persistence: replacement written from its callers.
package app.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The stored documents of every app and database, kept in memory for the life of the process. */
public final class PersistenceUtil {
    private static final Map<String, Map<String, Map<String, Object>>> STORES = new HashMap<>();

    /** The documents (path to fields) of one app's database; created empty on first use. */
    public static synchronized Map<String, Map<String, Object>> open(String databaseId, String persistenceKey) {
        return STORES.computeIfAbsent(persistenceKey + "|" + databaseId, k -> new TreeMap<>());
    }

    public static synchronized void clear(String appName, String databaseId, String persistenceKey) {
        STORES.remove(persistenceKey + "|" + databaseId);
    }
}

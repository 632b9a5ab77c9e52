// Stand-in for the remote config library's instance (values and fetch info): replacement written from its callers.
package remoteconfig;

import com.google.android.gms.tasks.Task;

import config.ConfigCache;
import config.ConfigSnapshot;
import config.FetchMetadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RemoteConfigValues {
    /** Source 1 = in-app default, 2 = fetched and activated. */
    public static final class Value {
        public final String value;
        public final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }

    public final FetchMetadata metadata;
    private final ConfigCache activated;
    private final Map<String, String> defaults;

    public RemoteConfigValues(FetchMetadata metadata, ConfigCache activated, Map<String, String> defaults) {
        this.metadata = metadata;
        this.activated = activated;
        this.defaults = defaults;
    }

    public Map<String, Value> getAll() {
        HashMap<String, Value> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), new Value(entry.getValue(), 1));
        }
        // An unfinished cache read adds no fetched values here; the library waits for it.
        Object task = activated.cachedTask;
        if (task instanceof Task && ((Task) task).isSuccessful() && ((Task) task).getResult() instanceof ConfigSnapshot) {
            ConfigSnapshot snapshot = (ConfigSnapshot) ((Task) task).getResult();
            for (Iterator<String> keys = snapshot.configs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                all.put(key, new Value(snapshot.configs.optString(key), 2));
            }
        }
        return all;
    }
}

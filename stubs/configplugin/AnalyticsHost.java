// Stand-in for the remote config plugin's host (misnamed by the optimiser): replacement written from its callers.
package configplugin;

import android.content.SharedPreferences;

import remoteconfig.RemoteConfigValues;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHost {
    private AnalyticsHost() {
    }

    /** fetchTimeout, minimumFetchInterval, lastFetchTime and lastFetchStatus as the Dart side reads them. */
    public static HashMap toPropertiesMap(RemoteConfigValues values) {
        SharedPreferences prefs = values.metadata.preferences;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("fetchTimeout", prefs.getLong("fetch_timeout_in_seconds", 60L));
        properties.put("minimumFetchInterval", prefs.getLong("minimum_fetch_interval_in_seconds", 43200L));
        properties.put("lastFetchTime", prefs.getLong("last_fetch_time_in_millis", -1L));
        int status = prefs.getInt("last_fetch_status", 0);
        properties.put("lastFetchStatus", status == -1 ? "success" : status == 1 ? "failure" : status == 2 ? "throttle" : "noFetchYet");
        return properties;
    }

    /** Each parameter as {value: bytes, source: "default" or "remote"}. */
    public static Object toParametersMap(Map all) {
        HashMap<String, Object> parameters = new HashMap<>();
        for (Object e : all.entrySet()) {
            Map.Entry<String, RemoteConfigValues.Value> entry = (Map.Entry<String, RemoteConfigValues.Value>) e;
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("value", entry.getValue().value.getBytes(StandardCharsets.UTF_8));
            // Any source but remote comes out as "default" here; the plugin reports static values
            // as "static".
            parameter.put("source", entry.getValue().source == 2 ? "remote" : "default");
            parameters.put(entry.getKey(), parameter);
        }
        return parameters;
    }
}

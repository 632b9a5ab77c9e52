// Stand-in for the measurement library's event and user property recorder: replacement written from its callers.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the logged events (origin, name, timestamp, params) and the user properties by name. */
public final class MeasurementEvents {
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, UserAttributeEvent> userProperties = new HashMap<>();

    public synchronized void logEvent(String origin, String name, long timeMillis, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timeMillis);
        event.putBundle("params", params);
        events.add(event);
    }

    public synchronized void setUserProperty(long timeMillis, Object value, String origin, String name) {
        userProperties.put(name, new UserAttributeEvent(origin, timeMillis, name, value));
    }
}

// Stand-in for the measurement library's persisted session values: replacement written from its callers.
package app.measurement;

import android.content.SharedPreferences;

public final class SessionPrefs {
    /** A session ends after 30 minutes without activity. */
    static final long SESSION_TIMEOUT_MS = 1800000L;

    public final Value<Boolean> pendingStart;
    public final Value<Long> lastActivity;
    public final Value<Long> sessionId;
    public final Value<String> referrer;

    SessionPrefs(SharedPreferences preferences) {
        pendingStart = new Value<>(preferences, "session_start_pending", false);
        lastActivity = new Value<>(preferences, "last_activity", 0L);
        sessionId = new Value<>(preferences, "session_id", 0L);
        referrer = new Value<>(preferences, "referrer", "");
    }

    public boolean isSessionExpired(long timeMillis) {
        return timeMillis - lastActivity.get() > SESSION_TIMEOUT_MS;
    }

    /** One stored value of type Boolean, Long or String. */
    public static final class Value<T> {
        private final SharedPreferences preferences;
        private final String key;
        private final T defaultValue;

        Value(SharedPreferences preferences, String key, T defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public T get() {
            Object stored = preferences.getAll().get(key);
            return stored != null ? (T) stored : defaultValue;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }
}

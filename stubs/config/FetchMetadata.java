// Stand-in for the remote config library's fetch metadata on SharedPreferences: replacement written from its callers.
package config;

import android.content.SharedPreferences;

import java.util.Date;

public final class FetchMetadata {
    /** Status -1 success, 1 failure, 2 throttled, as the fetch status key holds it. */
    static final int FAILURE = 1;
    static final int THROTTLED = 2;
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", FAILURE).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", THROTTLED).apply();
        }
    }

    /** Failed realtime connections so far and the time before which no retry is made. */
    public void setBackoff(int failedConnections, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedConnections)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    int failedConnections() {
        return preferences.getInt("num_failed_realtime_streams", 0);
    }

    long lastFetchTime() {
        return preferences.getLong("last_fetch_time_in_millis", -1L);
    }

    long backoffEnd() {
        return preferences.getLong("backoff_end_time_in_millis", -1L);
    }
}

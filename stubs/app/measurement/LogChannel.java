// Stand-in for the measurement library's log level channel: replacement written from its callers.
package app.measurement;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }
}

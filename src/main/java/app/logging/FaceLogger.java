package app.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SDK's logger. While enabled it writes to the Android log; once file logging starts it writes
 * through javaLogger, whose handlers hold the log file.
 */
public final class FaceLogger {
    private static final String TAG = "FaceSDK";

    public volatile boolean enabled;
    public volatile boolean active = true;
    public volatile Logger javaLogger;

    private void write(Level level, String message, Throwable thrown) {
        // The switch is checked first: while it is off, neither the file nor the Android log gets
        // anything.
        if (!enabled) {
            return;
        }
        // Read once, so a concurrent swap cannot null it between the check and the call.
        Logger logger = javaLogger;
        if (logger != null) {
            logger.log(level, message, thrown);
        }
        if (active) {
            // Severe maps to ERROR and warning to WARN; everything else, every debug variant
            // included, goes to INFO.
            int priority = level == Level.SEVERE ? Log.ERROR : level == Level.WARNING ? Log.WARN : Log.INFO;
            Log.println(priority, TAG, thrown == null ? message : message + "\n" + Log.getStackTraceString(thrown));
        }
    }

    public final void log(String message) {
        write(Level.INFO, message, null);
    }

    public final void info(String message) {
        write(Level.INFO, message, null);
    }

    public final void debug(String message) {
        write(Level.INFO, message, null);
    }

    public final void logDebug(String message) {
        write(Level.INFO, message, null);
    }

    public final void warn(String message) {
        write(Level.WARNING, message, null);
    }

    public final void warn(Throwable thrown) {
        // A throwable without a message is logged as "null"; its stack trace still follows.
        write(Level.WARNING, String.valueOf(thrown.getMessage()), thrown);
    }

    public final void logWarning(String message) {
        write(Level.WARNING, message, null);
    }

    public final void error(String message) {
        write(Level.SEVERE, message, null);
    }

    public final void error(Throwable thrown) {
        write(Level.SEVERE, String.valueOf(thrown.getMessage()), thrown);
    }

    public final void logError(Throwable thrown) {
        write(Level.SEVERE, String.valueOf(thrown.getMessage()), thrown);
    }

    public final void logException(Throwable thrown) {
        write(Level.SEVERE, String.valueOf(thrown.getMessage()), thrown);
    }
}

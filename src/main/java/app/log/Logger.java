package app.log;

import android.util.Log;

import app.logging.FaceLogger;
import app.logging.LogRouter;

/**
 * Static log for code without the manager at hand: to the open log file if any, else the Android
 * log.
 */
public final class Logger {
    private static final String TAG = "FaceSDK";

    private Logger() {
    }

    public static void debug(String message) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.debug(message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.warn(message);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.error(message);
        } else {
            Log.e(TAG, message);
        }
    }

    public static void error(Throwable thrown) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.error(thrown);
        } else {
            Log.e(TAG, String.valueOf(thrown.getMessage()), thrown);
        }
    }
}

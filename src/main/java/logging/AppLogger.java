package logging;

import android.util.Log;

import app.logging.FaceLogger;
import app.logging.LogRouter;

/**
 * Static log for code without the manager at hand: to the open log file if any, else the Android
 * log.
 */
public final class AppLogger {
    private static final String TAG = "FaceSDK";

    private AppLogger() {
    }

    public static void logInfo(String message) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.info(message);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void logError(Throwable thrown) {
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.logError(thrown);
        } else {
            Log.e(TAG, String.valueOf(thrown.getMessage()), thrown);
        }
    }
}

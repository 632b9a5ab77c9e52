package app.debug;

import android.util.Log;

/** Debug output of the preview layout steps. */
public final class DebugLog {
    /**
     * Tag shown with each message in logcat.
     */
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

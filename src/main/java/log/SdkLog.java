package log;

import android.util.Log;

/**
 * Static log for the SDK's low-level calls that run before or without the manager's logger.
 */
public final class SdkLog {
    /**
     * Every message goes out under this one tag.
     */
    private static final String TAG = "FaceSDK";

    private SdkLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}

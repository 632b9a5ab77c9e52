// Stand-in for the camera library's Logger (tagged debug/error lines): replacement written from its callers.
package app.common;

import android.util.Log;

public final class Logs {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

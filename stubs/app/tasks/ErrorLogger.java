// Stand-in for the camera plugin's failure log of calls to the Dart side: replacement written from its callers.
package app.tasks;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String method, Throwable error) {
        Log.e("CameraXProxyApi", method + " failed: " + error, error);
    }
}

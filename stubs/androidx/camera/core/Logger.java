// Stand-in for the camera library's Logger (d).
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        // Always logs; the camera library's Logger first checks that debug logging is on for the
        // tag.
        Log.d(tag, message);
    }
}

// Stand-in for the camera library's Logger: replacement written from its callers.
package camera2;

import android.util.Log;

public final class Logger
{
    public static void i(String tag, String message, Throwable t)
    {
        // Always logs, unlike the library's log-level check.
        Log.i(tag, message, t);
    }
}

// Stand-in for the camera library's Logger: replacement written from its callers.
package common;

import android.util.Log;

public final class LogWriter
{
    public static void debug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message)
    {
        Log.w(tag, message);
    }
}

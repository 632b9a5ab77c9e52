// Stand-in for the camera library's Logger: replacement written from its callers.
package app.camera2;

import android.util.Log;

public final class Logger
{
    public static void debug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message)
    {
        Log.w(tag, message);
    }

    /** The event transport's tags carry its prefix. */
    public static String getTag(String tag)
    {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg)
    {
        Log.d(getTag(tag), String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e)
    {
        Log.e(getTag(tag), message, e);
    }
}

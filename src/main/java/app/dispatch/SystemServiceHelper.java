package app.dispatch;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.UserManager;
import android.print.PrintAttributes;
import android.view.ActionMode;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Thin static wrappers around platform calls. They add no null, version or permission handling of
 * their own.
 */
public abstract class SystemServiceHelper
{
    public static int checkFineLocationPermission(Context c)
    {
        // Returns the platform's grant result, either PERMISSION_GRANTED or PERMISSION_DENIED.
        return c.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static void setMediaUri(MediaDescription.Builder b, Uri u) { b.setMediaUri(u); }

    public static void setDuplexMode(PrintAttributes.Builder b, int m) { b.setDuplexMode(m); }

    public static Object getUserManager(Context c) {
        // The service getters return Object, so callers must cast the result to the service type.
        return c.getSystemService(UserManager.class);
    }

    public static Object getActivityWindowManager(Activity a) {
        return a.getSystemService(WindowManager.class);
    }

    public static Object getContextWindowManager(Context c) {
        return c.getSystemService(WindowManager.class);
    }

    public static Object getMessagingNotificationManager(FirebaseMessagingService s) {
        return s.getSystemService(NotificationManager.class);
    }

    public static int checkUpdateDeviceStatsPermission(Context c)
    {
        return c.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void hideActionMode(ActionMode m)
    {
        // Hides the action mode for 3000 milliseconds.
        m.hide(3000L);
    }

    public static int checkPostNotificationsPermission(Context c)
    {
        return c.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }

    public static Object getLocationManager(Context c) { return c.getSystemService(LocationManager.class); }

    public static Object getNotificationManagerFromContext(Context c) { return c.getSystemService(NotificationManager.class); }
}

/*
 * Static wrappers that check runtime permissions, fetch system services and set single builder or
 * view properties. The service getters return Object, so each caller casts to the service type it
 * needs.
 */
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

public abstract class SystemServiceHelper
{
    public static int checkFineLocationPermission(Context context)
    {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this context's
        // package; the other permission checks in this class return the same pair of values.
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) { builder.setMediaUri(uri); }

    public static void setDuplexMode(PrintAttributes.Builder builder, int mode) { builder.setDuplexMode(mode); }

    public static Object getUserManager(Context context) {
        // Looked up by class; getSystemService returns null when the class is not a supported
        // service on the device.
        return context.getSystemService(UserManager.class);
    }

    /**
     * An Activity answers this lookup with the manager of its own window, which can differ from
     * the one a plain context returns in getContextWindowManager.
     */
    public static Object getActivityWindowManager(Activity activity) {
        return activity.getSystemService(WindowManager.class);
    }

    public static Object getContextWindowManager(Context context) {
        return context.getSystemService(WindowManager.class);
    }

    public static Object getMessagingNotificationManager(FirebaseMessagingService service) {
        return service.getSystemService(NotificationManager.class);
    }

    public static int checkUpdateDeviceStatsPermission(Context context)
    {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void hideActionMode(ActionMode mode)
    {
        // Hides the floating action mode for 3000 ms, after which it shows again.
        mode.hide(3000L);
    }

    public static int checkPostNotificationsPermission(Context context)
    {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }

    public static Object getLocationManager(Context context) { return context.getSystemService(LocationManager.class); }

    public static Object getNotificationManagerFromContext(Context context) { return context.getSystemService(NotificationManager.class); }
}

package app.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.camera.SwitchingReceiver;
import app.face.BaseCameraActivity;

public abstract class NotificationJobHelper
{
    /**
     * Uses the same channel id as createFallbackChannel, so this finds that channel once it has
     * been registered.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager m) { return m.getNotificationChannel("fcm_fallback_notification_channel"); }

    public static NotificationChannel createGeolocatorChannel(String n)
    {
        // At IMPORTANCE_NONE, notifications on this channel are not shown to the user.
        return new NotificationChannel("geolocator_channel_01", n, NotificationManager.IMPORTANCE_NONE);
    }

    public static JobWorkItem newJobWorkItem(Intent i) { return new JobWorkItem(i); }

    public static void doNothing() { }

    public static void registerReceiverNotExported(BaseCameraActivity a, SwitchingReceiver r, IntentFilter f)
    {
        // RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
        a.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setLockscreenVisibilityPrivate(NotificationChannel c)
    {
        c.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void enqueueWork(JobScheduler s, JobInfo j, JobWorkItem w)
    {
        s.enqueue(j, w);
    }

    public static NotificationChannel createFallbackChannel(String n)
    {
        return new NotificationChannel("fcm_fallback_notification_channel", n, NotificationManager.IMPORTANCE_DEFAULT);
    }
}

/*
 * Static one-line wrappers around platform calls for notification channels, job scheduling and
 * receiver registration; each takes its inputs as parameters and keeps no state.
 */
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
     * Uses the same id as createFallbackChannel, so it finds that channel only after one built
     * there has been registered with the manager.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager manager) { return manager.getNotificationChannel("fcm_fallback_notification_channel"); }

    public static NotificationChannel createGeolocatorChannel(String name)
    {
        // IMPORTANCE_NONE means notifications posted to this channel are not shown.
        return new NotificationChannel("geolocator_channel_01", name, NotificationManager.IMPORTANCE_NONE);
    }

    public static JobWorkItem newJobWorkItem(Intent intent) { return new JobWorkItem(intent); }

    public static void doNothing() { }

    public static void registerReceiverNotExported(BaseCameraActivity activity, SwitchingReceiver receiver, IntentFilter filter)
    {
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setLockscreenVisibilityPrivate(NotificationChannel channel)
    {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void enqueueWork(JobScheduler scheduler, JobInfo job, JobWorkItem work)
    {
        scheduler.enqueue(job, work);
    }

    public static NotificationChannel createFallbackChannel(String name)
    {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}

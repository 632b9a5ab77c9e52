/*
 * A single BroadcastReceiver whose onReceive behaviour is picked by kind, which is fixed at
 * construction; target is cast to a different type for each kind. Kind 0 finishes a
 * BaseCameraActivity on "finishActivity". Kind 1, the no-argument default, acts for a
 * ConnectivitySyncTask once the device is connected. Kind 2 handles the measurement triggers
 * broadcast for AppMeasurement, and kind 3 closes a WebViewActivity on "close action". Every other
 * kind calls refresh on an ApiRequest. register() fits only kind 1, since it casts target to
 * ConnectivitySyncTask.
 */
package app.camera;

import app.face.BaseCameraActivity;
import app.fonts.DispatchTask;
import app.liveness.ApiRequest;
import app.measurement.AppMeasurement;
import app.measurement.FlagSet;
import app.measurement.MeasurementLogger;
import app.measurement.Scheduler;
import app.messaging.ConnectivitySyncTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.measurement.TriggersFlagReader;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class SwitchingReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * target is not final because kind 1 clears it after acting once. A target of the wrong type
     * for the kind makes onReceive throw ClassCastException.
     */
    public Object target;

    /**
     * With no target, kind 1 broadcasts return at the null check until target is set.
     */
    public SwitchingReceiver() {
        super();
        this.kind = 1;
    }

    public SwitchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchingReceiver(AppMeasurement target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    public void register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // The receiver listens for the connectivity-change action, and the cast chain requires
        // target to be a ConnectivitySyncTask.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((ConnectivitySyncTask) this.target).messaging).b.registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (intent.getAction() != null) {
                    BaseCameraActivity baseCameraActivity = (BaseCameraActivity) this.target;
                    baseCameraActivity.getClass();
                    String action = intent.getAction();
                    if (action != null && !action.isEmpty()) {
                        // On "finishActivity" the video encode is completed first, then the
                        // receiver is unregistered and the activity finished. Any other action is
                        // ignored.
                        if (action.equals("finishActivity")) {
                            baseCameraActivity.completeVideoEncode();
                        }
                        String currentAction = intent.getAction();
                        if (currentAction != null && !currentAction.isEmpty() && currentAction.equals("finishActivity")) {
                            baseCameraActivity.unregisterReceiver(baseCameraActivity.receiver);
                            baseCameraActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ConnectivitySyncTask syncTask = (ConnectivitySyncTask) this.target;
                // Nothing happens while the device is disconnected, so the receiver stays
                // registered for the next change.
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // After the task is passed to FirebaseMessaging with 0L, the receiver
                    // unregisters itself and drops target, so any later call returns at the null
                    // check.
                    ConnectivitySyncTask currentTask = (ConnectivitySyncTask) this.target;
                    ((FirebaseMessaging) currentTask.messaging).getClass();
                    FirebaseMessaging.b(currentTask, 0L);
                    ((FirebaseMessaging) ((ConnectivitySyncTask) this.target).messaging).b.unregisterReceiver(this);
                    this.target = null;
                    return;
                }
                return;
            case 2:
                AppMeasurement appMeasurement = (AppMeasurement) this.target;
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE each
                // log one warning and stop. ensureInitialized is called on the logger before each
                // use.
                if (intent == null) {
                    MeasurementLogger logger = appMeasurement.logger;
                    AppMeasurement.ensureInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }
                String receivedAction = intent.getAction();
                if (receivedAction == null) {
                    MeasurementLogger logger = appMeasurement.logger;
                    AppMeasurement.ensureInitialized(logger);
                    logger.warning.log("App receiver called with null action");
                    return;
                } else if (!receivedAction.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementLogger logger = appMeasurement.logger;
                    AppMeasurement.ensureInitialized(logger);
                    logger.warning.log("App receiver called with unknown action");
                    return;
                } else {
                    // With the flag disabled the broadcast is dropped without logging. Otherwise a
                    // DispatchTask(9) aimed at appMeasurement is posted to the scheduler rather
                    // than run here.
                    TriggersFlagReader.read();
                    if (!appMeasurement.config.isEnabled(null, FlagSet.triggersAvailable)) {
                        return;
                    }
                    MeasurementLogger logger = appMeasurement.logger;
                    AppMeasurement.ensureInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");
                    Scheduler scheduler = appMeasurement.scheduler;
                    AppMeasurement.ensureInitialized(scheduler);
                    DispatchTask notifyTask = new DispatchTask(9);
                    notifyTask.target = appMeasurement;
                    scheduler.post(notifyTask);
                    return;
                }
            case 3:
                // Putting the constant first in equals treats a null action as no match.
                if ("close action".equals(intent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                    return;
                }
                return;
            // Every other kind ignores the intent's contents and only refreshes the ApiRequest.
            default:
                ((ApiRequest) this.target).refresh();
                return;
        }
    }
}

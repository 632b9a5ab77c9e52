// Stand-in for the push messaging library's token sync task: replacement written from its callers.
package app.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

/** Makes sure the token is stored once the device is online. */
public final class ConnectivitySyncTask implements Runnable {
    public final Object messaging;

    public ConnectivitySyncTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) ((FirebaseMessaging) messaging).b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        if (isDeviceConnected()) {
            ((FirebaseMessaging) messaging).a();
        }
    }
}

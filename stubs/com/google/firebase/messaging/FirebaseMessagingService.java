// Stand-in for the push-messaging library's message service: a plain, unbound service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, unlike the library's service, whose onBind hands out one.
        return null;
    }
}

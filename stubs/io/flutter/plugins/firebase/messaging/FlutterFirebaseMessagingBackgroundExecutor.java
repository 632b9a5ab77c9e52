// Stand-in for the Flutter messaging plugin's background executor: the Dart side is a plain intent handler.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import messaging.IntentHandler;

import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    /** The background isolate's message handler; null until one is registered. */
    public IntentHandler handler;

    /** Hands the message intent to the background handler, then releases the waiting thread. */
    public void N(Intent intent, CountDownLatch latch) {
        if (handler == null) return;
        handler.handle(intent);
        if (latch != null) latch.countDown();
    }
}

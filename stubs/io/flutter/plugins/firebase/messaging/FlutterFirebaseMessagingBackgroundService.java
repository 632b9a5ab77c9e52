// Stand-in for the Flutter messaging plugin's background service: only the shared background executor.
package io.flutter.plugins.firebase.messaging;

public final class FlutterFirebaseMessagingBackgroundService {
    public static FlutterFirebaseMessagingBackgroundExecutor i;
}

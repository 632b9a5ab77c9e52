package app.face;

import app.facesdk.bridge.ClientNotifier;

/**
 * The SDK manager's hold on the caller's liveness event notifier; the plugin gives the notifier
 * its event channel's sender while the Dart side listens.
 */
public final class ClientCallbackHolder {
    /**
     * Created with the holder; the plugin sets its listener when attached.
     */
    public Object notifier = new ClientNotifier();
}

package app.facesdk.bridge;

import channels.EventSender;

/** Sends the liveness screen's events to the caller's event channel while one listens. */
public final class ClientNotifier {
    /**
     * Null while no caller listens, so senders must check it first.
     */
    public EventSender listener;
}

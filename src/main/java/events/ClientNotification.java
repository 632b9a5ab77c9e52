package events;

import types.CaptureEvent;

/** Kind 22: a liveness screen event for the caller, with the screen's last result, if any. */
public final class ClientNotification {
    public final int kind;
    public final CaptureEvent event;
    /**
     * Null until the screen has a result to attach.
     */
    public Object response;

    public ClientNotification(int kind, CaptureEvent event) {
        this.kind = kind;
        this.event = event;
    }
}

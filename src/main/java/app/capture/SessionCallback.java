package app.capture;

/** Kind 1: the camera preview's session callback holder (the session itself is kept by the device callback). */
public final class SessionCallback {
    public final int kind;

    /**
     * Only the kind is stored; nothing else is held.
     */
    public SessionCallback(int kind) {
        this.kind = kind;
    }
}

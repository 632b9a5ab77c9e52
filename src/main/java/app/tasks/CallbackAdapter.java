package app.tasks;

/**
 * Kind 29: carries the caller's result sender to where a background request's result is handed
 * back on the caller's thread.
 */
public final class CallbackAdapter {
    public final int kind;
    /**
     * Typed Object, fixed at construction and never replaced.
     */
    public final Object sender;

    public CallbackAdapter(int kind, Object sender) {
        this.kind = kind;
        this.sender = sender;
    }
}

// Stand-in for the optimiser's merged holder under this name, in its wrapping role: it holds one
// value (the built platform content).
package app.notification;

public final class ServiceHolder {
    public final Object value;

    public ServiceHolder(Object value) {
        this.value = value;
    }

    /** Kind 28: the cancellation token of a cancellation source; cancelling sets its completer. */
    public ServiceHolder(int kind) {
        this.value = new app.futures.Completer();
    }
}

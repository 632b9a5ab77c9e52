// Stand-in for the optimiser's merged holder under this name, in its wrapping role: it holds one
// value (the built platform content).
package app.notification;

public final class ServiceHolder {
    public final Object value;

    public ServiceHolder(Object value) {
        this.value = value;
    }
}

// Stand-in for the measurement library's event logging target: replacement written from its callers.
package app.measurement;

public final class EventDispatcher {
    public final AppMeasurement host;

    public EventDispatcher(AppMeasurement host) {
        this.host = host;
    }

    public Scheduler scheduler() {
        return host.scheduler;
    }
}

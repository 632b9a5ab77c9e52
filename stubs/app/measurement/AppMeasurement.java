// Stand-in for the measurement library's host that owns logger, config and scheduler: replacement written from its callers.
package app.measurement;

public final class AppMeasurement {
    public final String appId;
    public final Logger2 logger = new Logger2();
    public final MeasurementConfig config = new MeasurementConfig();
    public final Scheduler scheduler = new Scheduler();

    public AppMeasurement(String appId) {
        this.appId = appId;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

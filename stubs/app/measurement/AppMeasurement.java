// Stand-in for the measurement library's host that owns logger, config, scheduler and event recorder: replacement written from its callers.
package app.measurement;

public final class AppMeasurement {
    public final String appId;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final Scheduler scheduler = new Scheduler();
    public final MeasurementEvents events = new MeasurementEvents();
    private final SessionService sessionService = new SessionService();

    public AppMeasurement(String appId) {
        this.appId = appId;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return config.isEnabled(appId, FlagSet.measurementEnabled);
    }

    public SessionService sessionService() {
        return sessionService;
    }

    /** Counts the session starts it is told of. */
    public static final class SessionService {
        public int starts;

        public synchronized void onSessionStart() {
            starts++;
        }
    }
}

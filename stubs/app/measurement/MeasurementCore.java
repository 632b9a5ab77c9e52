// Stand-in for the measurement library's core that owns the components: replacement written from its callers.
package app.measurement;

public final class MeasurementCore {
    public LifecycleComponent lifecycle;
    public Analytics analytics;
    public AdStorage adStorage;
    public SessionController broker;

    /** A component must be created and started before its lifecycle may end. */
    public static void checkReady(LifecycleComponent component) {
        checkAvailable(component);
        if (!component.started) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void checkAvailable(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

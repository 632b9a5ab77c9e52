// Stand-in for the measurement library's component base: replacement written from its callers.
package app.measurement;

public abstract class ServiceBase {
    /** The core this component belongs to. */
    public final Object host;

    public ServiceBase(MeasurementCore core) {
        this.host = core;
    }

    public void onDestroy() {
    }
}

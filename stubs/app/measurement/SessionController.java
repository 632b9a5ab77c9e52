// Stand-in for the measurement library's session component: replacement written from its callers.
package app.measurement;

import android.content.SharedPreferences;

/** Session state in SharedPreferences; its work runs on the host's worker. */
public class SessionController {
    public final Object host;
    private final SessionPrefs prefs;

    public SessionController(AppMeasurement host, SharedPreferences preferences) {
        this.host = host;
        this.prefs = new SessionPrefs(preferences);
    }

    public void ensureWorker() {
        ((AppMeasurement) host).scheduler.checkOnWorker();
    }

    public void ensureInitialized() {
        AppMeasurement.ensureInitialized(host);
    }

    public MeasurementLogger logger() {
        return ((AppMeasurement) host).logger;
    }

    public SessionPrefs prefs() {
        return prefs;
    }

    public MeasurementEvents events() {
        return ((AppMeasurement) host).events;
    }
}

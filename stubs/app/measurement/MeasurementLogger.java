// Stand-in for the measurement library's logger: replacement written from its callers.
package app.measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }
}

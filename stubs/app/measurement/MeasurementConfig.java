// Stand-in for the measurement library's configuration: replacement written from its callers.
package app.measurement;

import com.google.android.gms.internal.measurement.MeasurementFlag;

public final class MeasurementConfig {
    /** A boolean flag's value; the app id selects no override here. */
    public boolean isEnabled(String appId, MeasurementFlag flag) {
        return (Boolean) flag.get();
    }
}

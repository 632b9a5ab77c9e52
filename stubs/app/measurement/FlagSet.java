// Stand-in for the measurement library's flag registry: replacement written from its callers.
package app.measurement;

import com.google.android.gms.internal.measurement.MeasurementFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagSet {
    /** Every flag definition, in creation order. */
    public static final List<MeasurementFlag> flags = Collections.synchronizedList(new ArrayList<>());
    public static final MeasurementFlag sessionFlag = new MeasurementFlag("measurement.session_start", true);
    public static final MeasurementFlag measurementEnabled = new MeasurementFlag("measurement.enabled", true);
    public static final MeasurementFlag triggersAvailable = new MeasurementFlag("measurement.triggers_available", true);

    private FlagSet() {
    }
}

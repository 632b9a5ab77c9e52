// Stand-in for a group of the measurement library's remote flag definitions (optimiser name w3_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.w3_2.a", false);
    public static final MeasurementFlag b = new MeasurementFlag("measurement.w3_2.b", false);

    private w3_2() {
    }
}

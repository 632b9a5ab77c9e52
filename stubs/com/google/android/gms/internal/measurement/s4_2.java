// Stand-in for a group of the measurement library's remote flag definitions (optimiser name s4_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.s4_2.a", false);
    public static final MeasurementFlag b = new MeasurementFlag("measurement.s4_2.b", 0.0);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.s4_2.c", 0L);
    public static final MeasurementFlag d = new MeasurementFlag("measurement.s4_2.d", 0L);
    public static final MeasurementFlag e = new MeasurementFlag("measurement.s4_2.e", "");

    private s4_2() {
    }
}

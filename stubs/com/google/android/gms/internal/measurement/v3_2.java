// Stand-in for a group of the measurement library's remote flag definitions (optimiser name v3_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class v3_2 {
    public static final MeasurementFlag y = new MeasurementFlag("measurement.v3_2.y", 0L);
    public static final MeasurementFlag T = new MeasurementFlag("measurement.v3_2.T", 0L);
    public static final MeasurementFlag G = new MeasurementFlag("measurement.v3_2.G", 0L);
    public static final MeasurementFlag S = new MeasurementFlag("measurement.v3_2.S", 0L);
    public static final MeasurementFlag s = new MeasurementFlag("measurement.v3_2.s", 0L);
    public static final MeasurementFlag P = new MeasurementFlag("measurement.v3_2.P", 0L);
    public static final MeasurementFlag n = new MeasurementFlag("measurement.v3_2.n", 0L);
    public static final MeasurementFlag i = new MeasurementFlag("measurement.v3_2.i", 0L);
    public static final MeasurementFlag w = new MeasurementFlag("measurement.v3_2.w", 0L);
    public static final MeasurementFlag m = new MeasurementFlag("measurement.v3_2.m", 0L);
    public static final MeasurementFlag d = new MeasurementFlag("measurement.v3_2.d", 0L);
    public static final MeasurementFlag o = new MeasurementFlag("measurement.v3_2.o", 0L);
    public static final MeasurementFlag c = new MeasurementFlag("measurement.v3_2.c", 0L);
    public static final MeasurementFlag k = new MeasurementFlag("measurement.v3_2.k", 0L);
    public static final MeasurementFlag E = new MeasurementFlag("measurement.v3_2.E", 0L);
    public static final MeasurementFlag D = new MeasurementFlag("measurement.v3_2.D", 0L);
    public static final MeasurementFlag j = new MeasurementFlag("measurement.v3_2.j", 0L);
    public static final MeasurementFlag p = new MeasurementFlag("measurement.v3_2.p", 0L);
    public static final MeasurementFlag C = new MeasurementFlag("measurement.v3_2.C", "");
    public static final MeasurementFlag A = new MeasurementFlag("measurement.v3_2.A", "");
    public static final MeasurementFlag z = new MeasurementFlag("measurement.v3_2.z", "");
    public static final MeasurementFlag f = new MeasurementFlag("measurement.v3_2.f", "");

    private v3_2() {
    }
}

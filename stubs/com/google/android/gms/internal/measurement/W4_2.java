// Stand-in for a group of the measurement library's remote flag definitions (optimiser name W4_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class W4_2 {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.W4_2.b", false);

    private W4_2() {
    }
}

// Stand-in for the measurement library's triggers-flag reader (optimiser name w4_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

public final class w4_2 {
    private w4_2() {
    }

    public static boolean a() {
        return (Boolean) FlagSet.triggersAvailable.a();
    }
}

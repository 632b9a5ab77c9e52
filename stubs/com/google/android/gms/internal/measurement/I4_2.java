// Stand-in for the measurement library's session-flag reader (optimiser name I4_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

public final class I4_2 {
    private I4_2() {
    }

    public static boolean a() {
        return (Boolean) FlagSet.sessionFlag.a();
    }
}

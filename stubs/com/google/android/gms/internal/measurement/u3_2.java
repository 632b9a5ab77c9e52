// Stand-in for a holder of the measurement library's flag groups (optimiser name u3_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class u3_2 {
    /** Gives the registered flag definitions. */
    public static final Supplier<List<MeasurementFlag>> b = () -> Collections.unmodifiableList(FlagSet.flags);

    private u3_2() {
    }
}

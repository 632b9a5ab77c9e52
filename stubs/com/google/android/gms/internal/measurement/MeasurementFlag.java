// Stand-in for the measurement library's remote flag definition: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

/** One named flag with its default value, registered in FlagSet.flags. */
public final class MeasurementFlag {
    public final String name;
    private final Object value;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.value = defaultValue;
        FlagSet.flags.add(this);
    }

    public final Object get() {
        return value;
    }
}

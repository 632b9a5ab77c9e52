// Stand-in for the measurement library's triggers-flag reader: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

public final class TriggersFlagReader {
    private TriggersFlagReader() {
    }

    public static boolean read() {
        return (Boolean) FlagSet.triggersAvailable.get();
    }
}

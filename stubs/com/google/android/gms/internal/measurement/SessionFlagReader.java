// Stand-in for the measurement library's session-flag reader: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import app.measurement.FlagSet;

public final class SessionFlagReader {
    private SessionFlagReader() {
    }

    public static boolean read() {
        return (Boolean) FlagSet.sessionFlag.get();
    }
}

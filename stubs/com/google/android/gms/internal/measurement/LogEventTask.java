// Stand-in for the measurement library's log-event task: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApi, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        client.logEvent(origin, name, params);
    }
}

// Stand-in for the measurement library's clear-conditional-property task: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class ClearConditionalPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final String name;

    public ClearConditionalPropertyTask(MeasurementClient client, String name, String expiredEventName, Bundle expiredEventParams, int kind) {
        this.client = client;
        this.name = name;
    }

    @Override
    public final void run() {
        client.clearConditionalProperty(name);
    }
}

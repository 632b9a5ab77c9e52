// Stand-in for the measurement library's set-conditional-property task: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SetConditionalPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final Bundle property;

    public SetConditionalPropertyTask(MeasurementClient client, Bundle property, int kind) {
        this.client = client;
        this.property = property;
    }

    @Override
    public final void run() {
        client.setConditionalProperty(property);
    }
}

// Stand-in for the measurement library's set-conditional-property task (optimiser name i0_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class i0_2 implements Runnable {
    private final h0_2 client;
    private final Bundle property;

    public i0_2(h0_2 client, Bundle property, int kind) {
        this.client = client;
        this.property = property;
    }

    @Override
    public final void run() {
        client.setConditionalProperty(property);
    }
}

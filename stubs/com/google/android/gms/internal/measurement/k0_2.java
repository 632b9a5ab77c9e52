// Stand-in for the measurement library's clear-conditional-property task (optimiser name k0_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class k0_2 implements Runnable {
    private final h0_2 client;
    private final String name;

    public k0_2(h0_2 client, String name, String expiredEventName, Bundle expiredEventParams, int kind) {
        this.client = client;
        this.name = name;
    }

    @Override
    public final void run() {
        client.clearConditionalProperty(name);
    }
}

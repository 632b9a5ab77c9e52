// Stand-in for the measurement library's ad-exposure task (optimiser name l0_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

/** Kind 1 begins the exposure of an ad unit, any other kind ends it. */
public final class l0_2 implements Runnable {
    private final h0_2 client;
    private final String adUnitId;
    private final int kind;

    public l0_2(h0_2 client, String adUnitId, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            client.beginExposure(adUnitId);
        } else {
            client.endExposure(adUnitId);
        }
    }
}

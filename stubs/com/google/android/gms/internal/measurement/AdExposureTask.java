// Stand-in for the measurement library's ad-exposure task: replacement written from its callers.
package com.google.android.gms.internal.measurement;

/** Kind 1 begins the exposure of an ad unit, any other kind ends it. */
public final class AdExposureTask implements Runnable {
    private final MeasurementClient client;
    private final String adUnitId;
    private final int kind;

    public AdExposureTask(MeasurementClient client, String adUnitId, int kind) {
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

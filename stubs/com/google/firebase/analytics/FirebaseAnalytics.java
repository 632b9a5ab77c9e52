// Stand-in for the analytics library's entry class: replacement written from its callers.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    public final MeasurementClient a;

    public FirebaseAnalytics(MeasurementClient client) {
        this.a = client;
    }
}

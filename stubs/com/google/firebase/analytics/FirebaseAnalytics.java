// Stand-in for the analytics library's entry class: replacement written from its callers.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.h0_2;

public final class FirebaseAnalytics {
    public final h0_2 a;

    public FirebaseAnalytics(h0_2 client) {
        this.a = client;
    }
}

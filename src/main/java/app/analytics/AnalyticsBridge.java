package app.analytics;

import metrics.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Most getters post a request and wait a short, fixed time for the reply, so they can return null
 * on a slow service.
 */
public final class AnalyticsBridge implements MeasurementApi {

    public final h0_2 service;

    public AnalyticsBridge(h0_2 service) {
        this.service = service;
    }

    @Override
    public final String getCurrentScreenName() {
        h0_2 x = this.service;
        T_2 receiver = new T_2();
        x.e(new q0_2(x, receiver, 1));
        // Waits at most 500 ms; a late answer is lost and null comes back.
        return receiver.C(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        h0_2 x = this.service;
        T_2 receiver = new T_2();
        x.e(new q0_2(x, receiver, 4));
        return receiver.C(500L);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // These pass-through calls return the service's answer directly, with no timeout applied
        // here.
        return this.service.a(str);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        h0_2 x = this.service;
        // The fire-and-forget calls post work and return at once without any result.
        x.e(new l0_2(x, str, 1));
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        h0_2 x = this.service;
        x.e(new i0_2(x, bundle, 0));
    }

    @Override
    public final long generateEventId() {
        h0_2 s = this.service;
        T_2 receiver = new T_2();
        s.e(new q0_2(s, receiver, 3));
        Long l = (Long) T_2.f(receiver.e(500L), Long.class);
        // A null here means the 500 ms wait ran out, not that the id was zero.
        if (l != null) {
            return l;
        }
        // No answer in time: fall back to a locally generated id.
        long nanoTime = System.nanoTime();
        s.b.getClass();
        // Mixing nano and wall time seeds the Random, and the pre-incremented counter keeps two
        // quick fallbacks from matching even with equal seeds.
        return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++s.e;
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        h0_2 x = this.service;
        x.e(new k0_2(x, str, str2, bundle, 1));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.c(str, str2);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        h0_2 x = this.service;
        x.e(new l0_2(x, str, 2));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.service.d(str, str2, z);
    }

    @Override
    public final String getCachedAppInstanceId() {
        h0_2 x = this.service;
        T_2 receiver = new T_2();
        x.e(new q0_2(x, receiver, 2));
        return receiver.C(500L);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        h0_2 x = this.service;
        x.e(new j0_2(x, str, str2, bundle, true, 2));
    }

    @Override
    public final String getGmpAppId() {
        h0_2 x = this.service;
        T_2 receiver = new T_2();
        x.e(new q0_2(x, receiver, 0));
        // This wait is only 50 ms, much shorter than the other getters, so null is more likely.
        return receiver.C(50L);
    }
}

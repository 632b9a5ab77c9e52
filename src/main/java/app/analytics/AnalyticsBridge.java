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
        T_2 receiver = new T_2();
        service.e(new q0_2(service, receiver, 1));
        // Waits at most 500 ms; a late answer is lost and null comes back.
        return receiver.C(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        T_2 receiver = new T_2();
        service.e(new q0_2(service, receiver, 4));
        return receiver.C(500L);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // These pass-through calls return the service's answer directly, with no timeout applied
        // here.
        return this.service.a(origin);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        // The fire-and-forget calls post work and return at once without any result.
        service.e(new l0_2(service, adUnitId, 1));
    }

    @Override
    public final void setConditionalUserProperty(Bundle property) {
        service.e(new i0_2(service, property, 0));
    }

    @Override
    public final long generateEventId() {
        T_2 receiver = new T_2();
        service.e(new q0_2(service, receiver, 3));
        Long eventId = (Long) T_2.f(receiver.e(500L), Long.class);
        // A null here means the 500 ms wait ran out, not that the id was zero.
        if (eventId != null) {
            return eventId;
        }
        // No answer in time: fall back to a locally generated id.
        long nanoTime = System.nanoTime();
        service.b.getClass();
        // Mixing nano and wall time seeds the Random, and the pre-incremented counter keeps two
        // quick fallbacks from matching even with equal seeds.
        return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++service.e;
    }

    @Override
    public final void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams) {
        service.e(new k0_2(service, name, expiredEventName, expiredEventParams, 1));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namePrefix) {
        return this.service.c(origin, namePrefix);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        service.e(new l0_2(service, adUnitId, 2));
    }

    @Override
    public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return this.service.d(origin, namePrefix, includeInternal);
    }

    @Override
    public final String getCachedAppInstanceId() {
        T_2 receiver = new T_2();
        service.e(new q0_2(service, receiver, 2));
        return receiver.C(500L);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        service.e(new j0_2(service, origin, name, params, true, 2));
    }

    @Override
    public final String getGmpAppId() {
        T_2 receiver = new T_2();
        service.e(new q0_2(service, receiver, 0));
        // This wait is only 50 ms, much shorter than the other getters, so null is more likely.
        return receiver.C(50L);
    }
}

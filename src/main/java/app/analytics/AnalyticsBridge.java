package app.analytics;

import metrics.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BlockingResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConditionalPropertyTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.ClearConditionalPropertyTask;
import com.google.android.gms.internal.measurement.AdExposureTask;
import com.google.android.gms.internal.measurement.GetValueTask;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Most getters post a request and wait a short, fixed time for the reply, so they can return null
 * on a slow service.
 */
public final class AnalyticsBridge implements MeasurementApi {

    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient x = this.service;
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        x.execute(new GetValueTask(x, receiver, 1));
        // Waits at most 500 ms; a late answer is lost and null comes back.
        return receiver.awaitString(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient x = this.service;
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        x.execute(new GetValueTask(x, receiver, 4));
        return receiver.awaitString(500L);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // These pass-through calls return the service's answer directly, with no timeout applied
        // here.
        return this.service.getMaxUserProperties(str);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        MeasurementClient x = this.service;
        // The fire-and-forget calls post work and return at once without any result.
        x.execute(new AdExposureTask(x, str, 1));
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementClient x = this.service;
        x.execute(new SetConditionalPropertyTask(x, bundle, 0));
    }

    @Override
    public final long generateEventId() {
        MeasurementClient s = this.service;
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        s.execute(new GetValueTask(s, receiver, 3));
        Long l = (Long) BlockingResultReceiver.replyValue(receiver.awaitReply(500L), Long.class);
        // A null here means the 500 ms wait ran out, not that the id was zero.
        if (l != null) {
            return l;
        }
        // No answer in time: fall back to a locally generated id.
        long nanoTime = System.nanoTime();
        s.clock.getClass();
        // Mixing nano and wall time seeds the Random, and the pre-incremented counter keeps two
        // quick fallbacks from matching even with equal seeds.
        return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++s.eventIdCounter;
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        MeasurementClient x = this.service;
        x.execute(new ClearConditionalPropertyTask(x, str, str2, bundle, 1));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.getConditionalUserProperties(str, str2);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        MeasurementClient x = this.service;
        x.execute(new AdExposureTask(x, str, 2));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.service.getUserProperties(str, str2, z);
    }

    @Override
    public final String getCachedAppInstanceId() {
        MeasurementClient x = this.service;
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        x.execute(new GetValueTask(x, receiver, 2));
        return receiver.awaitString(500L);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementClient x = this.service;
        x.execute(new LogEventTask(x, str, str2, bundle, true, 2));
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient x = this.service;
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        x.execute(new GetValueTask(x, receiver, 0));
        // This wait is only 50 ms, much shorter than the other getters, so null is more likely.
        return receiver.awaitString(50L);
    }
}

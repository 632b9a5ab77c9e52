/*
 * Adapts a measurement client to the MeasurementApi interface. Writes such as events, ad exposure
 * and conditional properties are queued with service.execute and return at once. Most reads queue
 * a GetValueTask with a fresh BlockingResultReceiver and block the caller until a reply arrives or
 * a timeout passes. The property queries go straight to the client with no task or wait. The
 * integer given to each task picks which value or action that task handles.
 */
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

public final class AnalyticsBridge implements MeasurementApi {

    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public final String getCurrentScreenName() {
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.execute(new GetValueTask(service, receiver, 1));
        // Blocks the calling thread for at most 500 ms waiting for the task to answer into the
        // receiver.
        return receiver.awaitString(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.execute(new GetValueTask(service, receiver, 4));
        return receiver.awaitString(500L);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // Answered directly by the client, with no queued task and no timeout.
        return this.service.getMaxUserProperties(origin);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        service.execute(new AdExposureTask(service, adUnitId, 1));
    }

    @Override
    public final void setConditionalUserProperty(Bundle property) {
        service.execute(new SetConditionalPropertyTask(service, property, 0));
    }

    @Override
    public final long generateEventId() {
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.execute(new GetValueTask(service, receiver, 3));
        // The reply is read as a Long, and the local fallback below runs whenever that yields
        // null.
        Long eventId = (Long) BlockingResultReceiver.replyValue(receiver.awaitReply(500L), Long.class);
        if (eventId != null) {
            return eventId;
        }
        // No answer in time: fall back to a locally generated id.
        long nanoTime = System.nanoTime();
        // Has no effect except throwing NullPointerException when the client has no clock.
        service.clock.getClass();
        // The seed XORs the monotonic nanoTime with wall-clock millis. The pre-increment changes
        // the client's shared eventIdCounter on each fallback, so successive calls add different
        // offsets.
        return new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++service.eventIdCounter;
    }

    @Override
    public final void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams) {
        service.execute(new ClearConditionalPropertyTask(service, name, expiredEventName, expiredEventParams, 1));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namePrefix) {
        return this.service.getConditionalUserProperties(origin, namePrefix);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        service.execute(new AdExposureTask(service, adUnitId, 2));
    }

    @Override
    public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return this.service.getUserProperties(origin, namePrefix, includeInternal);
    }

    @Override
    public final String getCachedAppInstanceId() {
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.execute(new GetValueTask(service, receiver, 2));
        return receiver.awaitString(500L);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        service.execute(new LogEventTask(service, origin, name, params, true, 2));
    }

    @Override
    public final String getGmpAppId() {
        BlockingResultReceiver receiver = new BlockingResultReceiver();
        service.execute(new GetValueTask(service, receiver, 0));
        // This read alone waits only 50 ms, a tenth of the other reads' timeout.
        return receiver.awaitString(50L);
    }
}

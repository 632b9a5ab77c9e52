/*
 * A Callable that fetches one value from the measurement client held by a FirebaseAnalytics
 * instance. It blocks whichever thread runs it, so it is meant to be handed to an executor. Each
 * call queues a GetValueTask and waits on its own BlockingResultReceiver.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.BlockingResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.GetValueTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

// Mode 0 resolves to a Long, any other mode to a String; both wait up to two minutes.
public final class AppInstanceIdCallable implements Callable {

    public final int mode;
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics, int mode) {
        this.mode     = mode;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                MeasurementClient service = this.analytics.a;
                // Only forces a NullPointerException here if the analytics instance holds no
                // client.
                service.getClass();
                BlockingResultReceiver receiver = new BlockingResultReceiver();
                service.execute(new GetValueTask(service, receiver, 5));
                // The 120000 ms timeout is the two minutes. The reply is cast to Long, so a reply
                // without a Long leaves whatever replyValue returns for a missing value.
                return (Long) BlockingResultReceiver.replyValue(receiver.awaitReply(120000L), Long.class);
            }
            default: {
                MeasurementClient service = this.analytics.a;
                service.getClass();
                BlockingResultReceiver receiver = new BlockingResultReceiver();
                // Every non-zero mode takes this branch and asks for the value numbered 6.
                service.execute(new GetValueTask(service, receiver, 6));
                return receiver.awaitString(120000L);
            }
        }
    }
}

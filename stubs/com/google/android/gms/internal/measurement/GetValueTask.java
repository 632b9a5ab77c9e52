// Stand-in for the measurement library's getter task: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Reads one value of the client and replies with it under "r". */
public final class GetValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResultReceiver receiver;
    private final int kind;

    public GetValueTask(MeasurementClient client, BlockingResultReceiver receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Bundle reply = new Bundle();
        switch (kind) {
            case 0:
                reply.putString("r", client.appId);
                break;
            case 1:
                reply.putString("r", client.screenName);
                break;
            case 2:
                reply.putString("r", client.appInstanceId(false));
                break;
            case 3:
                reply.putLong("r", ++client.eventIdCounter);
                break;
            case 4:
                reply.putString("r", client.screenClass);
                break;
            case 5:
                if (client.sessionId != null) {
                    reply.putLong("r", client.sessionId);
                }
                break;
            default:
                reply.putString("r", client.appInstanceId(true));
                break;
        }
        receiver.deliver(reply);
    }
}

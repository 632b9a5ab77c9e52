// Stand-in for the measurement library's getter task (optimiser name q0_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Reads one value of the client and replies with it under "r". */
public final class q0_2 implements Runnable {
    private final h0_2 client;
    private final T_2 receiver;
    private final int kind;

    public q0_2(h0_2 client, T_2 receiver, int kind) {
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
                reply.putLong("r", ++client.e);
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
        receiver.b(reply);
    }
}

// Stand-in for the measurement library's blocking result receiver: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Holds the one reply a posted request gives; readers wait a bounded time for it. */
public final class BlockingResultReceiver {
    private Bundle reply;
    private boolean answered;

    /** Delivers the reply and wakes the waiting reader. */
    public final synchronized void deliver(Bundle bundle) {
        this.reply = bundle;
        this.answered = true;
        notifyAll();
    }

    /** Waits up to timeout ms; null when no reply came in time. */
    public final synchronized Bundle awaitReply(long timeout) {
        long end = System.currentTimeMillis() + timeout;
        long left = timeout;
        while (!answered && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException ex) {
                return null;
            }
            left = end - System.currentTimeMillis();
        }
        return reply;
    }

    public final String awaitString(long timeout) {
        return (String) replyValue(awaitReply(timeout), String.class);
    }

    /** The reply's value "r" when it has the given type, else null. */
    public static Object replyValue(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}

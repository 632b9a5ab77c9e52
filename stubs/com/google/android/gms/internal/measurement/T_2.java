// Stand-in for the measurement library's blocking result receiver (optimiser name T_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Holds the one reply a posted request gives; readers wait a bounded time for it. */
public final class T_2 {
    private Bundle reply;
    private boolean answered;

    /** Delivers the reply and wakes the waiting reader. */
    public final synchronized void b(Bundle bundle) {
        this.reply = bundle;
        this.answered = true;
        notifyAll();
    }

    /** Waits up to timeout ms; null when no reply came in time. */
    public final synchronized Bundle e(long timeout) {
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

    public final String C(long timeout) {
        return (String) f(e(timeout), String.class);
    }

    /** The reply's value "r" when it has the given type, else null. */
    public static Object f(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}

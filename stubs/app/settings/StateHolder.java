// Stand-in for the coroutines library's state-flow cell: one value, read through STATE and changed
// only by compare-and-set; a null initial value is stored as SentinelValue.NONE.
package app.settings;

import app.collect.SentinelValue;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");
    private volatile Object state;

    public StateHolder(Object initial) {
        this.state = initial != null ? initial : SentinelValue.NONE;
    }

    /**
     * Compares by identity, unlike StateFlow, which compares with equals.
     */
    public boolean compareAndSetState(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}

// Stand-in for the camera library's observable notify task (merged under this name): replacement written from its callers.
package com.google.firebase.firestore;

import androidx.camera.core.impl.u0_2;

import state.StateSnapshot;

/** Tells one observer a state snapshot: its error if it has one, else its value. */
public final class O_2 implements Runnable
{
    public final Object target;
    public final int kind;
    public final Object payload;

    public O_2(u0_2 observer, int kind, StateSnapshot snapshot)
    {
        this.target = observer;
        this.kind = kind;
        this.payload = snapshot;
    }

    @Override
    public void run()
    {
        u0_2 observer = (u0_2) target;
        StateSnapshot snapshot = (StateSnapshot) payload;
        if (snapshot.error != null) {
            observer.onError(snapshot.error);
        } else {
            observer.a(snapshot.value);
        }
    }
}

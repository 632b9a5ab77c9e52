// Stand-in for the camera library's observable notify task (merged with the audio source's release, kind 3): replacement written from its callers.
package androidx.camera.core.impl;

import app.audio.AudioSource;
import app.futures.Completer;

import state.StateSnapshot;

/** Tells one observer a state snapshot: its error if it has one, else its value. */
public final class ObserverNotifyTask implements Runnable
{
    public final Object target;
    public final int kind;
    public final Object payload;

    public ObserverNotifyTask(ObservableObserver observer, int kind, StateSnapshot snapshot)
    {
        this.target = observer;
        this.kind = kind;
        this.payload = snapshot;
    }

    /** Kind 3: releases an audio source on its executor and completes the release future. */
    public ObserverNotifyTask(AudioSource source, int kind, Completer completer)
    {
        this.target = source;
        this.kind = kind;
        this.payload = completer;
    }

    @Override
    public void run()
    {
        if (kind == 3) {
            ((AudioSource) target).release();
            ((Completer) payload).set(null);
            return;
        }
        ObservableObserver observer = (ObservableObserver) target;
        StateSnapshot snapshot = (StateSnapshot) payload;
        if (snapshot.error != null) {
            observer.onError(snapshot.error);
        } else {
            observer.onNewData(snapshot.value);
        }
    }
}

// Stand-in for the camera library's stream-update cancellation listener, under the name TaskAdapter uses.
package runnables;

import androidx.camera.core.impl.E0_2;
import androidx.camera.core.impl.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

/** On cancellation: marks the stream update done and takes its capture callback off the session. */
public final class IndexedRunnable implements Runnable {
    public final AtomicBoolean done;
    public final E0_2 sessionConfig;
    public final o_2 callback;

    public IndexedRunnable(AtomicBoolean done, E0_2 sessionConfig, o_2 callback, int index) {
        this.done = done;
        this.sessionConfig = sessionConfig;
        this.callback = callback;
    }

    @Override
    public void run() {
        done.set(true);
        sessionConfig.b.f.remove(callback);
    }
}

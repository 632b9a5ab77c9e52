// Stand-in for the camera library's Threads (runOnMain).
package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Runs the task now on the main thread, else posts it there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}

// Stand-in for the camera library's Threads.runOnMain, under the optimiser's name.
package A2;

import android.os.Handler;
import android.os.Looper;

public final class f5_2 {
    private f5_2() {
    }

    /** Runs the task now on the main thread, else posts it there. */
    public static void c(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}

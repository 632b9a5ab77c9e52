/*
 * A thread named fonts-androidx that lowers itself to THREAD_PRIORITY_BACKGROUND on the running
 * thread before executing its Runnable.
 */
package app.fonts;

import android.os.Process;

public final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}

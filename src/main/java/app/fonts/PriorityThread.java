package app.fonts;

public final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable runnable) {
        // Threads made this way have this fixed name.
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        // The priority is applied inside run, so it affects the worker thread itself rather than
        // the creator. The value 10 is THREAD_PRIORITY_BACKGROUND.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}

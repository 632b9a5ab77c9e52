// Stand-in for the printing plugin's main-thread job check: replacement written from its callers.
package app.jobs;

import android.print.PrintJob;

import app.background.JobWaiter;

/** Kind 10 clears running[0] once the waited job has ended; kind 11 stores the wait's error. */
public final class DispatchTask implements Runnable
{
    private final JobWaiter waiter;
    private final int kind;
    private final Object arg;

    public DispatchTask(JobWaiter waiter, int kind, Object arg)
    {
        this.waiter = waiter;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run()
    {
        if (kind == 10) {
            PrintJob job = waiter.pendingJob;
            ((boolean[]) arg)[0] = job != null && !job.isCompleted() && !job.isFailed() && !job.isCancelled();
        } else {
            waiter.error = (Exception) arg;
        }
    }
}

// Stand-in for the printing plugin's job waiter: replacement written from its callers.
package app.background;

import android.print.PrintJob;

/** Holds the print job being waited for and the error that ended the wait, if any. */
public final class JobWaiter
{
    public volatile PrintJob pendingJob;
    public volatile Exception error;
}

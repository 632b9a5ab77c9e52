// Stand-in for an unidentified outside library's scheduled action: replacement written from its callers.
package app.jobs;

public interface ScheduledAction
{
    void perform();
}

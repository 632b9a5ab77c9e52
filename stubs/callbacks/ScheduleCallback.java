// Stand-in for the event transport's schedule callback: replacement written from its callers.
package callbacks;

public interface ScheduleCallback {
}

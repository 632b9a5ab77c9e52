// Stand-in for the tasks library's Task as a declared type in TaskRunnable: replacement written from its callers.
package concurrent;

public interface PendingTask {
}

// Stand-in for the tasks library's Continuation under the name TaskAdapter uses: replacement written from its callers.
package taskapi;

public interface TaskStep {
    Object onTaskComplete(TaskHandle task);
}
